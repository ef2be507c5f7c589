package modelv2;

import modelbase.DeviceMessage;

/**
 * Device of the version-2 location model.
 */
public class V2Device extends DeviceMessage {
}
