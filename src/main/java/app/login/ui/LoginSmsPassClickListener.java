/*
 * Click handler for the SMS-password login screen, built the same way as the SMS-code handler but
 * with this activity's binding fields. Kind 0 toggles the agreement flag and radio widgets, then
 * refreshes the login button. Kind 1 passes the tap to the activity. Any other kind validates the
 * phone number and sends a code request whose result goes to a LoginCallback of kind 0.
 */
package app.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cynoria.common.network.ApiManager;
import com.cynoria.main.activity.LoginSmsPassActivity;
import com.cynoria.user.R;

import app.network.api.AppApi;
import app.mapengine.MapEngineUtils;

import java.util.HashMap;

public final class LoginSmsPassClickListener implements View.OnClickListener {
    public final int kind;

    public final LoginSmsPassActivity activity;

    public LoginSmsPassClickListener(LoginSmsPassActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                if (activity.agreed) {
                    activity.agreed = false;
                    ((RadioGroup) (activity.binding.containerGroup)).clearCheck();
                } else {
                    activity.agreed = true;
                    ((RadioButton) activity.binding.optionView).setSelected(true);
                }
                // Called after either branch, so the button follows the new agreement value.
                activity.updateLoginButtonState();
                break;
            case 1:
                activity.onClick(v);
                break;
            default:
                // Sending is allowed only while the message text equals the get-code label; any
                // other text, such as during a countdown, ignores the tap.
                if (activity.getString(R.string.get_verify_code).contentEquals(activity.binding.messageText.getText())) {
                    String phone = ((EditText) activity.binding.rootFrame).getText().toString();
                    // Accepts 11 digits: a leading 1, then a digit from 3 to 9, then nine more.
                    // For example, 15900001111 matches, and 10900001111 falls through to the
                    // toast.
                    if (phone.matches("^[1][3-9]\\d{9}$")) {
                        activity.showProgressDialog(activity, "正在发送验证码...");

                        AppApi apiService = ApiManager.getApiService(activity, AppApi.class);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("mobile", ((EditText) activity.binding.rootFrame).getText().toString());
                        // The number is read again from the field, and sceneType 1 is sent with
                        // it, as in the SMS-code screen.
                        params.put("sceneType", 1);
                        apiService.sendSmsCode(params).enqueue(new LoginCallback(activity, activity, 0));
                    } else {
                        MapEngineUtils.showToast(activity, activity.getString(com.cynoria.main.R.string.input_validate_phone));
                    }
                }
        }
    }
}
