package app.upload;

/**
 * One piece of a resumable upload: its state and, once the server took it, the etag it returned.
 */
public class UploadSession {
    public UploadStatus status = UploadStatus.NeedToCheck;
    public String etag;

    public void setStatus(UploadStatus status) {
        this.status = status;
    }
}
