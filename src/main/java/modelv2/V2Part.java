package modelv2;

import modelbase.PartMessage;

/**
 * Part of the version-2 location model.
 */
public class V2Part extends PartMessage {
}
