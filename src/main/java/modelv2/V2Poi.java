package modelv2;

import modelbase.PoiMessage;

/**
 * Poi of the version-2 location model.
 */
public class V2Poi extends PoiMessage {
}
