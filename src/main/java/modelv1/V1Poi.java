package modelv1;

import modelbase.PoiMessage;

/**
 * Poi of the version-1 location model.
 */
public class V1Poi extends PoiMessage {
}
