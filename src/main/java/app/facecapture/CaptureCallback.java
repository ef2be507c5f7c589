package app.facecapture;

/** Posted after each upload of a capture session; kind 0 finishes the session once nothing is pending. */
public class CaptureCallback implements Runnable {
    public final CaptureSession session;
    public final int kind;

    public CaptureCallback(CaptureSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && !session.finished && session.pendingCount.get() <= 0) {
            session.finished = true;
            if (session.onDone != null) {
                session.onDone.run();
            }
        }
    }
}
