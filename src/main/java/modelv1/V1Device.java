package modelv1;

import modelbase.DeviceMessage;

/**
 * Device of the version-1 location model.
 */
public class V1Device extends DeviceMessage {
}
