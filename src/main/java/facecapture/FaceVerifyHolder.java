package facecapture;

/** Carries a verifier to the task that starts its video upload (TaskRunnable 20). */
public class FaceVerifyHolder {
    public final FaceVerifier verifier;

    public FaceVerifyHolder(FaceVerifier verifier) {
        this.verifier = verifier;
    }
}
