package app.tasks;

public final class UploadResult {
    /**
     * Both constants carry value 0. Only status tells them apart: 1 or 0.
     */
    public static final UploadResult SUCCESS = new UploadResult(1, 0L);
    public static final UploadResult FAILURE = new UploadResult(0, 0L);
    public final int status;
    public final long value;

    public UploadResult(int status, long value) {
        this.status = status;
        this.value = value;
    }
}
