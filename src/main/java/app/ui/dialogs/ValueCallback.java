/*
 * Single-method callback that passes one String value to its receiver.
 */
package app.ui.dialogs;

public interface ValueCallback {
    void onValue(String value);
}
