package faceverify;

import facecapture.FaceVerifier;

/** Hands the written verification video, or the failure (902), back to its verifier. */
public final class VerifierCollectCallback implements CollectCallback {
    public final FaceVerifier verifier;

    public VerifierCollectCallback(FaceVerifier verifier) {
        this.verifier = verifier;
    }

    @Override
    public void onFaceCollected(String videoPath, String extra) {
        verifier.onVideoReady(videoPath);
    }

    @Override
    public void onFaceCollectFailed() {
        verifier.fail(902);
    }
}
