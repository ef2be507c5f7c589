/*
 * Takes a boolean result; MysteryManDialog holds one in its listener field.
 */
package app.ui.dialogs;

public interface ResultCallback {
    void onResult(boolean mysteryMode);
}
