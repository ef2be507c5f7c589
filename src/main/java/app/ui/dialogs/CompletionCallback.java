/*
 * Single no-argument callback; AddPayAccountDialog takes one in its constructor.
 */
package app.ui.dialogs;

public interface CompletionCallback {
    void onComplete();
}
