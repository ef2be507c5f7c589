package app.collection;

import java.util.ArrayList;

/** Rows read for one upload: their entries, total size, and the id of the last one. */
public class CollectionItem {
    public long lastRequestTime;
    public Object lastResult = new ArrayList<>();
    public int totalSize;
}
