package facadeverify;

public class FaceVerifyListener {
}
