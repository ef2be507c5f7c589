package holders;

/**
 * A value FaceVerifyBridge's pass-through transformer (its default kind) hands back unchanged.
 */
public class BackPressCallback {
}
