/*
 * Click handler for one option row of ConnMicOptionsDialog. Index 0, 1 and 2 send option 1, 2 and
 * 3 to the dialog's callback, and any other index sends 4. The dialog is dismissed in every case,
 * including when callback is null.
 */
package app.live.dialog;

import android.view.View;

public final class OptionItemClickListener implements View.OnClickListener {

    public final int index;

    public final ConnMicOptionsDialog dialog;

    public OptionItemClickListener(ConnMicOptionsDialog dialog, int index) {
        this.index = index;

        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        OnOptionClickListener optionList;
        // Example: a listener built with index 1 calls onOptionClick(2); one built with index 7
        // falls to default and calls onOptionClick(4).
        switch (index) {
            case 0:
                if (dialog.callback != null) {
                    dialog.callback.onOptionClick(1);
                }
                dialog.dismiss();
                return;
            case 1:
                if (dialog.callback != null) {
                    dialog.callback.onOptionClick(2);
                }
                dialog.dismiss();
                return;
            case 2:
                optionList = dialog.callback;
                if (optionList != null) {
                    optionList.onOptionClick(3);
                }
                dialog.dismiss();
                return;
            default:
                OnOptionClickListener optionListener = dialog.callback;
                if (optionListener != null) {
                    optionListener.onOptionClick(4);
                }
                dialog.dismiss();
                return;
        }
    }
}
