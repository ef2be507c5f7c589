/*
 * Click handler for the phone-login screen. Kind 0 toggles the user's agreement flag, and every
 * other kind passes the tap on to the activity's own onClick.
 */
package app.login.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cynoria.main.activity.LoginPhoneActivity;

public final class LoginPhoneClickListener implements View.OnClickListener {
    public final int kind;

    public final LoginPhoneActivity activity;

    public LoginPhoneClickListener(LoginPhoneActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(kind) {
            case 0:
                // The flag and the radio widgets change together. Unchecking clears the whole
                // group, and checking selects the single button, so a second tap undoes the first.
                if (activity.agreementChecked) {
                    activity.agreementChecked = false;
                    ((RadioGroup) activity.binding.pool).clearCheck();
                } else {
                    activity.agreementChecked = true;
                    ((RadioButton) activity.binding.transform).setSelected(true);
                }
                break;
            default:
                activity.onClick(v);
        }
    }
}
