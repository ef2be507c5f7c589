package holders;

/**
 * A value FaceVerifyBridge's pass-through transformer (kind 22) hands back unchanged.
 */
public class ValueHolder {
}
