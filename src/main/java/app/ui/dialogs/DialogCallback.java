/*
 * Receives the tip dialog's confirm or cancel choice; closing through the close view calls
 * neither.
 */
package app.ui.dialogs;

public interface DialogCallback {
    void onSure();
    void onCancel();
}
