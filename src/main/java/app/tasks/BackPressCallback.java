package app.tasks;

import java.util.ArrayList;

/**
 * One batch of location records waiting for upload, and its size in bytes.
 */
public final class BackPressCallback {
    public Object records = new ArrayList();
    public int byteCount;
}
