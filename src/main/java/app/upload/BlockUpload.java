package app.upload;

import app.common.BlockCollection;
import app.loader.DataSize;

/** Data uploaded in fixed blocks: contexts holds each uploaded block's server context, in order. */
public class BlockUpload implements DataSize {
    public final long totalSize;
    public BlockCollection<String> contexts = new BlockCollection<>();

    public BlockUpload(long totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public boolean isReady() {
        return totalSize >= 0;
    }

    @Override
    public long size() {
        return totalSize;
    }
}
