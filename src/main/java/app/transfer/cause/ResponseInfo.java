package app.transfer.cause;

/** How a download ended. */
public enum ResponseInfo {
    COMPLETED,
    ERROR,
    CANCELED,
    FILE_BUSY,
    SAME_TASK_BUSY,
    PRE_ALLOCATE_FAILED
}
