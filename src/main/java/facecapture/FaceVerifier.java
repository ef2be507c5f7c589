package facecapture;

import android.content.Context;

/**
 * One face video verification: TaskRunnable(20) writes the recorded video (videoPath) for upload
 * through faceverify.FaceVideoWriter; the written file becomes the token. Failures carry a code (902: the video
 * could not be prepared) to the listener.
 */
public class FaceVerifier {
    public static final Config CONFIG = new Config();

    /** Whether video verification is switched on. */
    public static final class Config {
        public volatile boolean enabled = true;
    }

    /** Told how the verification ended: code 0 with the video token, or a failure code. */
    public interface Listener {
        void onVerifyResult(int code, String token);
    }

    public Context context;
    public String videoPath;
    public volatile String token;
    public int errorCode;
    public Listener listener;

    public FaceVerifier(Context context, String videoPath, Listener listener) {
        this.context = context;
        this.videoPath = videoPath;
        this.listener = listener;
    }

    public void fail(int code) {
        errorCode = code;
        if (listener != null) {
            listener.onVerifyResult(code, null);
        }
    }

    public void onVideoReady(String path) {
        token = path;
        if (listener != null) {
            listener.onVerifyResult(0, path);
        }
    }
}
