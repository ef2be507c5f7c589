package modelv1;

import modelbase.PointMessage;

/**
 * Point of the version-1 location model.
 */
public class V1Point extends PointMessage {
}
