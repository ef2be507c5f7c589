/*
 * Handles three buttons on the password screen by action index: toggling password visibility,
 * requesting an SMS code for the stored mobile, and submitting the code with the new password. The
 * code request runs only while its button shows the idle label. The submit runs only when
 * verifyCode and password each contain a non-whitespace character. Both requests show a progress
 * dialog and send replies to SetPasswordCallback, action 0 for the code and 1 for the update,
 * which hides the dialog on either outcome.
 */
package user.secure.listeners;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.UserApiService;

import app.mapengine.MapEngineUtils;
import app.network.api.AppApi;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.activity.secure.SetPasswordActivity;

import java.util.HashMap;

public final class SetPasswordClickListener
        implements View.OnClickListener {
    public final int action;
    public final SetPasswordActivity activity;

    public SetPasswordClickListener(SetPasswordActivity setPasswordActivity, int action) {
        this.action = action;
        this.activity = setPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        SetPasswordActivity setPasswordActivity = this.activity;
        switch (this.action) {
            case 0:
                int selectionStart = ((EditText) setPasswordActivity.binding.target).getSelectionStart();
                // passwordVisible holds the state before this tap. When it is true the text is
                // shown, so this tap masks it.
                if (setPasswordActivity.passwordVisible) {
                    ((EditText) setPasswordActivity.binding.target).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ((ImageView) setPasswordActivity.binding.session).setImageResource(R.mipmap.eyes_close);
                } else {
                    ((EditText) setPasswordActivity.binding.target).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ((ImageView) setPasswordActivity.binding.session).setImageResource(R.mipmap.eyes_open);
                }
                // Changing the input type can move the cursor, so the position read above is set
                // back.
                ((EditText) setPasswordActivity.binding.target).setSelection(selectionStart);
                // The flag is flipped only after the field is updated, because the branch above
                // must read the old value.
                setPasswordActivity.passwordVisible = !setPasswordActivity.passwordVisible;
                return;
            case 1:
                // Only react while the button shows its idle label, not during the countdown
                if (setPasswordActivity.getString(R.string.get_verify_code).contentEquals(((TextView) setPasswordActivity.binding.request).getText())) {
                    setPasswordActivity.showProgressDialog(setPasswordActivity, "正在发送验证码...");
                    AppApi appApi = ApiManager.getApiService(setPasswordActivity, AppApi.class);
                    HashMap<String, Object> params = new HashMap<>();
                    // The code goes to the mobile already stored on the activity, with scene type
                    // 3; no number is typed on this screen.
                    params.put("mobile", setPasswordActivity.mobile);
                    params.put("sceneType", 3);
                    appApi.sendSmsCode(params).enqueue(new SetPasswordCallback(setPasswordActivity, setPasswordActivity, 0));
                    return;
                }
                // During the countdown a tap is ignored with no message.
                return;
            default:
                String verifyCode = setPasswordActivity.verifyCode;
                // The scan walks the code by code points. An empty or all-whitespace code leaves
                // the loop at the toast below.
                int length = verifyCode.length();
                int index = 0;
                // Both the code and the new password must contain a non-whitespace character
                while (true) {
                    if (index < length) {
                        int codePoint = verifyCode.codePointAt(index);
                        if (!Character.isWhitespace(codePoint)) {
                            String password = setPasswordActivity.password;
                            int passwordLength = password.length();
                            // The password scan steps by the width of the code point it just read.
                            // The first visible character sends the request at once.
                            for (int passwordIndex = 0; passwordIndex < passwordLength; passwordIndex += Character.charCount(codePoint)) {
                                codePoint = password.codePointAt(passwordIndex);
                                if (!Character.isWhitespace(codePoint)) {
                                    setPasswordActivity.showProgressDialog(setPasswordActivity, "正在修改密码...");
                                    UserApiService userApiService = ApiManager.getApiService(setPasswordActivity, UserApiService.class);
                                    HashMap<String, Object> params = new HashMap<>();
                                    // The values are sent untrimmed, so surrounding spaces stay in
                                    // the code and the password.
                                    params.put("code", setPasswordActivity.verifyCode);
                                    params.put("newPassword", setPasswordActivity.password);
                                    userApiService.updatePassword(params).enqueue(new SetPasswordCallback(setPasswordActivity, setPasswordActivity, 1));
                                    return;
                                }
                            }
                            // A blank password gets the same toast as a blank code.
                            MapEngineUtils.showToast(setPasswordActivity, "请先完善信息");
                            return;
                        }
                        index += Character.charCount(codePoint);
                    } else {
                        MapEngineUtils.showToast(setPasswordActivity, "请先完善信息");
                        return;
                    }
                }
        }
    }
}
