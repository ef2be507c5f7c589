package app.upload.session;

import app.upload.UploadStatus;

/** One upload's progress: bytes completed and still pending, and its status. */
public class UploadSession {
    public long completed;
    public long pending;
    public UploadStatus status;
}
