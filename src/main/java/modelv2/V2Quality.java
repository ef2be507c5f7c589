package modelv2;

import modelbase.QualityMessage;

/**
 * Quality of the version-2 location model.
 */
public class V2Quality extends QualityMessage {
}
