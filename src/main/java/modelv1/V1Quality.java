package modelv1;

import modelbase.QualityMessage;

/**
 * Quality of the version-1 location model.
 */
public class V1Quality extends QualityMessage {
}
