package app.upload;

/**
 * One piece of a resumable upload: its state and, once the server took it, the etag it returned.
 */
public class UploadSession {
    public UploadStatus status = UploadStatus.NeedToCheck;
    public String etag;
    /** The piece's bytes, kept while it may have to be sent again. */
    public byte[] lastValue;

    public void setStatus(UploadStatus status) {
        this.status = status;
    }
}
