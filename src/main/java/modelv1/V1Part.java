package modelv1;

import modelbase.PartMessage;

/**
 * Part of the version-1 location model.
 */
public class V1Part extends PartMessage {
}
