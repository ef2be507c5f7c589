package verify;

/**
 * A step after the face was captured: 0 (worker) ends the camera side, 1 (main thread) tells the
 * app's callback that verification begins.
 */
public class StepRunnable implements Runnable {
    public final FaceVerifyController controller;
    public final int step;

    public StepRunnable(FaceVerifyController controller, int step) {
        this.controller = controller;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 0) {
            controller.stopVerify(true, false);
        } else if (controller.callback != null) {
            controller.setVerifying(true);
            controller.callback.onVerifyBegin();
        }
    }
}
