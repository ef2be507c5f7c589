package app.upload;

import app.common.BlockCollection;
import app.loader.DataSize;

/** Data uploaded in fixed blocks: contexts holds each uploaded block's server context, in order. */
public class BlockUpload extends DataSize {
    public BlockCollection<String> contexts = new BlockCollection<>();

    public BlockUpload(long totalSize) {
        super(totalSize);
    }
}
