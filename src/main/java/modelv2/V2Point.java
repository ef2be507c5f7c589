package modelv2;

import modelbase.PointMessage;

/**
 * Point of the version-2 location model.
 */
public class V2Point extends PointMessage {
}
