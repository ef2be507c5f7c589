package core;

import com.dtf.toyger.base.face.ToygerFaceService;

/** The face verification in progress: whether it uses the light flash, and its face service. */
public class FaceVerifySession {
    public static volatile FaceVerifySession current = new FaceVerifySession();

    public boolean photinusEnabled;
    public ToygerFaceService faceService;
}
