package app.upload;

import java.util.Map;

import app.common.BlockCollection;
import app.loader.DataSize;

/**
 * Data uploaded as a multipart upload: uploadId and when it expires (s) once the server opened
 * it, and parts as {"partNumber":…, "etag":…} entries.
 */
public class UploadProgress implements DataSize {
    public final long totalSize;
    public String uploadId;
    public Long expireAt;
    public BlockCollection<Map<String, Object>> parts = new BlockCollection<>();

    public UploadProgress(long totalSize) {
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
