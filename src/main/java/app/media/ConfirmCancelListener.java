/*
 * Adds a cancel notice that the simple dialog sends on non-confirm clicks.
 */
package app.media;

public interface ConfirmCancelListener extends ConfirmListener {
    void onCancelClick();
}
