/*
 * Runnable that reapplies a saved text selection to an edit field in one of two activities, chosen
 * by mode. Mode 0 targets the forgot-password screen's middle field, and any other mode targets
 * the SMS login screen's extra field. Start and end are captured at construction and capped at the
 * field's current length when the task runs.
 */
package app.login.ui;

import android.widget.EditText;

import com.cynoria.common.BaseActivity;
import com.cynoria.main.activity.ForgetPwdActivity;
import com.cynoria.main.activity.LoginSmsPassActivity;

public final class EditTextSelectionTask implements Runnable {
    public final BaseActivity activity;
    public final int end;
    public final int mode;
    public final int start;

    /**
     * Mode decides which activity type the stored activity is cast to in run, so a mismatched pair
     * fails with ClassCastException.
     */
    public EditTextSelectionTask(BaseActivity baseActivity, int start, int end, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.start = start;
        this.end = end;
    }

    // Restores the selection, clamped to the current text length.
    @Override // java.lang.Runnable
    public final void run() {
        int extraLength;
        int middleLength;
        switch (this.mode) {
            case 0:
                ForgetPwdActivity forgetPwdActivity = (ForgetPwdActivity) this.activity;
                EditText editText = (EditText) forgetPwdActivity.binding.middleView;
                int middleStart = this.start;
                middleLength = ((EditText) forgetPwdActivity.binding.middleView).getText().length();
                // Example: start 3 and end 8 on a 5-character text give a selection of 3 to 5,
                // which stays inside the bounds setSelection accepts.
                editText.setSelection(Math.min(middleStart, middleLength), Math.min(this.end, middleLength));
                return;
            default:
                LoginSmsPassActivity loginSmsPassActivity = (LoginSmsPassActivity) this.activity;
                EditText extraText = (EditText) loginSmsPassActivity.binding.extraView;
                int extraStart = this.start;
                extraLength = ((EditText) loginSmsPassActivity.binding.extraView).getText().length();
                extraText.setSelection(Math.min(extraStart, extraLength), Math.min(this.end, extraLength));
                return;
        }
    }
}
