package app.upload;

import java.util.Map;

import app.common.BlockCollection;
import app.loader.DataSize;

/**
 * Data uploaded as a multipart upload: uploadId and when it expires (s) once the server opened
 * it, and parts as {"partNumber":…, "etag":…} entries.
 */
public class UploadProgress extends DataSize {
    public String uploadId;
    public Long expireAt;
    public BlockCollection<Map<String, Object>> parts = new BlockCollection<>();

    public UploadProgress(long totalSize) {
        super(totalSize);
    }
}
