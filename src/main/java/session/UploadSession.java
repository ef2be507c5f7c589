package session;

import app.dao.MultiBinder;
import net.zallario.CallRecorder;

/** An upload in flight: its status (cancelled), the binder of its dialog, the recorder of its HTTP call. */
public class UploadSession {
    /** Whether the upload was cancelled. */
    public static final class Status {
        public volatile boolean cancelled;
    }

    public final Status status = new Status();
    public MultiBinder binder;
    public CallRecorder recorder;
}
