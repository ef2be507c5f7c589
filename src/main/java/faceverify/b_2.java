package faceverify;

import facecapture.FaceVerifier;

/** Hands the written verification video, or the failure (902), back to its verifier. */
public final class b_2 implements CollectCallback {
    public final FaceVerifier a;

    public b_2(FaceVerifier verifier) {
        this.a = verifier;
    }

    @Override
    public void onFaceCollected(String videoPath, String extra) {
        a.onVideoReady(videoPath);
    }

    @Override
    public void onFaceCollectFailed() {
        a.fail(902);
    }
}
