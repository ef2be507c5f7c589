package modelv2;

import modelbase.CodesMessage;

/**
 * Codes of the version-2 location model.
 */
public class V2Codes extends CodesMessage {
}
