package app.upload;

/**
 * One piece of a resumable upload: its state and, once the server took it, the etag it returned.
 * A verification upload session also uses it: the files (items, sessionItems) and the OSS config
 * each goes to, how many tries were made, whether the backup bucket was tried, and how it ended
 * (finishState 1 uploaded, 2 given up; onFinish is told).
 */
public class UploadSession {
    public UploadStatus status = UploadStatus.NeedToCheck;
    public String etag;
    /** The piece's bytes, kept while it may have to be sent again. */
    public byte[] lastValue;

    public void setStatus(UploadStatus status) {
        this.status = status;
    }

    public final java.util.ArrayList<Object> items = new java.util.ArrayList<>();
    public final java.util.ArrayList<Object> sessionItems = new java.util.ArrayList<>();
    public int retryCount;
    public boolean uploadBackupFlag;
    public int finishState;
    public Object finishResult;
    public String failMessage;
    public Runnable onFinish;

    public void finish(int state, int retryCount, Object result) {
        this.finishState = state;
        this.retryCount = retryCount;
        this.finishResult = result;
        if (onFinish != null) {
            onFinish.run();
        }
    }

    public void fail(Object result, String message) {
        this.failMessage = message;
        finish(2, retryCount, result);
    }
}
