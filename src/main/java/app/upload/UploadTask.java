package app.upload;

/** One file being uploaded: its state and byte counts. */
public class UploadTask {
    public final Object lock = new Object();
    public UploadStatus status = UploadStatus.NeedToCheck;
    public long totalBytes;
    public long uploadedBytes;
}
