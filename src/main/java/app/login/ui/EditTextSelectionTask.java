package app.login.ui;

import android.widget.EditText;

import com.cynoria.common.BaseActivity;
import com.cynoria.main.activity.ForgetPwdActivity;
import com.cynoria.main.activity.LoginSmsPassActivity;

/**
 * Mode 0 casts the activity to ForgetPwdActivity and any other mode to LoginSmsPassActivity, so a
 * mismatched pair throws ClassCastException.
 */
public final class EditTextSelectionTask implements Runnable {
    public final BaseActivity activity;
    public final int end;
    public final int mode;
    public final int start;

    /**
     * Arguments are start, end, mode, in that order.
     */
    public EditTextSelectionTask(BaseActivity baseActivity, int i, int i2, int i3) {
        this.mode = i3;
        this.activity = baseActivity;
        this.start = i;
        this.end = i2;
    }

    // Restores the selection, clamped to the current text length.
    @Override // java.lang.Runnable
    public final void run() {
        int start;
        int start2;
        switch (this.mode) {
            case 0:
                ForgetPwdActivity forgetPwdActivity = (ForgetPwdActivity) this.activity;
                EditText editText = (EditText) forgetPwdActivity.binding.middleView;
                int i = this.start;
                start2 = ((EditText) forgetPwdActivity.binding.middleView).getText().length();
                // Clamping keeps setSelection in range when the text has shrunk. For example,
                // start 8 and end 10 on a 6-char text become (6, 6).
                editText.setSelection(Math.min(i, start2), Math.min(this.end, start2));
                return;
            default:
                LoginSmsPassActivity loginSmsPassActivity = (LoginSmsPassActivity) this.activity;
                EditText editText2 = (EditText) loginSmsPassActivity.binding.extraView;
                int i2 = this.start;
                start = ((EditText) loginSmsPassActivity.binding.extraView).getText().length();
                editText2.setSelection(Math.min(i2, start), Math.min(this.end, start));
                return;
        }
    }
}
