package app.facecapture;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One face-collection run: pendingCount counts the uploads still running; onDone runs once on the
 * main thread when the last of them has finished.
 */
public class CaptureSession {
    public final AtomicInteger pendingCount = new AtomicInteger();
    public Runnable onDone;
    public boolean finished;
}
