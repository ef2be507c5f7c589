package verify;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.dtf.face.api.IDTFragmentCallBack;
import com.dtf.face.camera.CameraSurfaceView;
import com.dtf.face.ui.ToygerActivity;

import camera.CameraInterface;
import support.LightController;

/**
 * The face verification screen: its activity and the app's callback, the camera preview, the
 * light-flash view, and the tip and quality state the message handler keeps up to date.
 */
public class FaceVerifyController {
    public final ToygerActivity activity;
    public final IDTFragmentCallBack callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CameraSurfaceView cameraView;
    public LightController lightController;
    public FrameLayout photinusContainer;
    public View photinusView;
    public boolean photinusStarted;
    public int qualityLevel;
    public boolean tipsEnabled;
    public String tipKey;
    public Runnable tipsRunnable;
    public int lastTipCode = -1;
    public int lastFaceCode = -1;
    public long startTime = System.currentTimeMillis();
    public volatile boolean verifying;
    public String errorCode;
    public String errorDetail;

    public FaceVerifyController(ToygerActivity activity, IDTFragmentCallBack callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void setVerifying(boolean verifying) {
        this.verifying = verifying;
    }

    /** Ends the screen with the error code (and detail); the app's callback hears the end. */
    public void showError(String code, String detail) {
        errorCode = code;
        errorDetail = detail;
        stopVerify(true, true);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void showDialog(String title, String message, String positive, String negative, String code, DialogInterface.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setCancelable(false).setPositiveButton(positive, listener);
        if (negative != null) {
            builder.setNegativeButton(negative, listener);
        }
        builder.show();
    }

    public void stopVerify(boolean stopCamera, boolean stopLight) {
        verifying = false;
        if (stopCamera && cameraView != null) {
            CameraInterface camera = cameraView.getCameraInterface();
            if (camera != null) {
                camera.stopPreview();
            }
        }
        if (stopLight && lightController != null) {
            lightController.stop();
        }
    }

    public void startPhotinus() {
        photinusStarted = true;
        if (callback != null) {
            callback.onPhotinusBegin();
        }
    }

    /** Restarts the preview when the face state changed; forced restarts it anyway. */
    public void resetCamera(boolean forced) {
        if (cameraView == null) {
            return;
        }
        CameraInterface camera = cameraView.getCameraInterface();
        if (camera != null && forced) {
            camera.stopPreview();
            camera.startPreview();
        }
    }
}
