package app.cost;

import java.util.ArrayList;

/** Stores sized entries, making room within the store's size limit first. */
public interface CostListener {
    boolean prepareStorageForDataSize(long dataSize);

    void insertBatch(ArrayList batch);
}
