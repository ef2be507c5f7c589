package modelv1;

import modelbase.CodesMessage;

/**
 * Codes of the version-1 location model.
 */
public class V1Codes extends CodesMessage {
}
