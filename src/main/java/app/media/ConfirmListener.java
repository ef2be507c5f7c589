/*
 * Callback the simple dialog invokes after its confirm button closes it.
 */
package app.media;

import android.app.Dialog;

public interface ConfirmListener {
    void onConfirmClick(Dialog dialog, String text);
}
