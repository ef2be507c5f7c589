/*
 * Click handler for the SMS-code login screen, choosing its action by the kind given at
 * construction. Kind 0 toggles the agreement flag and its radio widgets, then asks the activity to
 * refresh the login button. Kind 1 passes the tap to the activity's onClick. Any other kind
 * validates the typed phone number and requests an SMS code, with the result going to a
 * LoginSmsCodeCallback.
 */
package app.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cynoria.common.network.ApiManager;
import com.cynoria.main.activity.LoginSmsCodeActivity;
import com.cynoria.user.R;

import app.network.api.AppApi;
import app.mapengine.MapEngineUtils;

import java.util.HashMap;

public final class LoginSmsCodeClickListener implements View.OnClickListener {
    public final int kind;

    public final LoginSmsCodeActivity activity;

    public LoginSmsCodeClickListener(LoginSmsCodeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                if (activity.agreed) {
                    activity.agreed = false;
                    ((RadioGroup) (activity.binding.pathCache)).clearCheck();
                } else {
                    activity.agreed = true;
                    ((RadioButton) activity.binding.paintPool).setSelected(true);
                }
                // The button state is refreshed after each toggle, so it reflects the new
                // agreement value.
                activity.updateLoginButtonState();
                break;
            case 1:
                activity.onClick(v);
                break;
            default:
                // A code is requested only while the counter view shows exactly the get-code
                // label; with any other text, the tap does nothing.
                if (activity.getString(R.string.get_verify_code).contentEquals(((TextView) activity.binding.counter).getText())) {
                    String phone = ((EditText) activity.binding.videoItem).getText().toString();
                    // The number must have 11 digits, start with 1, and have a second digit from 3
                    // to 9. For example, 13812345678 passes, while 12812345678 and 1381234567 fail
                    // and show the validation toast instead.
                    if (phone.matches("^[1][3-9]\\d{9}$")) {
                        activity.showProgressDialog(activity, "正在发送验证码...");

                        AppApi apiService = ApiManager.getApiService(activity, AppApi.class);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("mobile", ((EditText) activity.binding.videoItem).getText().toString());
                        params.put("sceneType", 1);
                        // Kind 0 routes the reply to the send-code branch, which hides the
                        // progress dialog shown above.
                        apiService.sendSmsCode(params).enqueue(new LoginSmsCodeCallback(activity, activity, 0));
                    } else {
                        MapEngineUtils.showToast(activity, activity.getString(com.cynoria.main.R.string.input_validate_phone));
                    }
                }
        }
    }
}
