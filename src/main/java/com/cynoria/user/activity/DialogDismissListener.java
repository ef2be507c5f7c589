/*
 * Click listener that closes a date picker dialog. Every switch branch, from mode 0 through the
 * default, ends in the same dismiss call, so the mode value never changes what a click does.
 */
package com.cynoria.user.activity;

import android.view.View;

import com.github.gzuliyujiang.wheelpicker.DatePicker;

public final class DialogDismissListener implements View.OnClickListener {
    public final DatePicker picker;
    public final int mode;

    /**
     * Any int is accepted for mode, since values above 4 fall to a branch that also dismisses.
     */
    public DialogDismissListener(DatePicker picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                int i = MyWithdrawBillActivity.defaultValue;
                picker.dismiss();
                break;
            }
            case 1:
                picker.dismiss();
                break;
            case 2:
                picker.dismiss();
                break;
            case 3:
                picker.dismiss();
                break;
            case 4:
                picker.dismiss();
                break;
            default:
                picker.dismiss();
                break;
        }
    }
}
