package com.cynoria.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.UserApiService;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R$mipmap;
import com.cynoria.user.R$string;
import app.mapengine.MapEngineUtils;
import app.network.api.AppApi;

import java.util.HashMap;

/**
 * One listener class serves several views. mode 0 swaps between the change-password and
 * forgot-password forms, 1 toggles visibility of the reset password, 2 requests an SMS code, and
 * any other value submits the reset.
 */
public final class ChangePasswordClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final ChangePasswordActivity activity;

    public ChangePasswordClickListener(ChangePasswordActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChangePasswordActivity activity = this.activity;
                // 0 is View.VISIBLE and 8 is View.GONE. Each switch disables the submit button,
                // dims it to 0.3 alpha, and clears the inputs of the form being hidden, so no
                // typed text carries over into the other form.
                if (((LinearLayout) activity.binding.headerLayout).getVisibility() == 0) {
                    ((TextView) activity.titleBinding.extra).setText(activity.getString(R$string.forgot_password1));
                    ((LinearLayout) activity.binding.headerLayout).setVisibility(8);
                    ((LinearLayout) activity.binding.contentLayout).setVisibility(0);
                    ((TextView) activity.binding.endAction).setEnabled(false);
                    ((TextView) activity.binding.endAction).setAlpha(0.3f);
                    // The switch link always names the form that is currently hidden, and the
                    // title names the form now shown.
                    activity.binding.subtitleText.setText(activity.getString(R$string.change_password));
                    ((EditText) activity.binding.primaryField).setText("");
                    ((EditText) activity.binding.firstInput).setText("");
                    ((EditText) activity.binding.secondInput).setText("");
                } else {
                    ((TextView) activity.titleBinding.extra).setText(activity.getString(R$string.change_password));
                    ((LinearLayout) activity.binding.headerLayout).setVisibility(0);
                    ((LinearLayout) activity.binding.contentLayout).setVisibility(8);
                    ((TextView) activity.binding.endAction).setEnabled(false);
                    ((TextView) activity.binding.endAction).setAlpha(0.3f);
                    activity.binding.subtitleText.setText(activity.getString(R$string.forgot_password));
                    ((EditText) activity.binding.secondaryField).setText("");
                    ((EditText) activity.binding.bodyLayout).setText("");
                }
                return;
            case 1:
                ChangePasswordActivity activity2 = this.activity;
                // 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (1 + 128), which masks the
                // text. 145 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (1 + 144),
                // which shows it. The caret position is read before the input type changes and
                // set again after it.
                int selectionStart = ((EditText) activity2.binding.bodyLayout).getSelectionStart();
                if (activity2.passwordVisible) {
                    ((EditText) activity2.binding.bodyLayout).setInputType(129);
                    ((ImageView) activity2.binding.icon).setImageResource(R$mipmap.eyes_close);
                } else {
                    ((EditText) activity2.binding.bodyLayout).setInputType(145);
                    ((ImageView) activity2.binding.icon).setImageResource(R$mipmap.eyes_open);
                }
                ((EditText) activity2.binding.bodyLayout).setSelection(selectionStart);
                // The flag flips only after the view is updated, so the branch above acts on the
                // state from before this click.
                activity2.passwordVisible = !activity2.passwordVisible;
                return;
            case 2:
                ChangePasswordActivity activity3 = this.activity;
                // The button label also serves as the state. A request goes out only while the
                // label equals the get-code string. With any other label, the click does nothing.
                if (((TextView) activity3.binding.startAction).getText().toString().equals(activity3.getString(R$string.get_verify_code))) {
                    activity3.showProgressDialog(activity3, "正在发送验证码...");
                    AppApi apiService = ApiManager.getApiService(activity3, AppApi.class);
                    HashMap hashMap = new HashMap();
                    hashMap.put("mobile", activity3.mobile);
                    hashMap.put("sceneType", 3);
                    // Callback mode 0 handles the SMS-code response.
                    apiService.sendSmsCode(hashMap).enqueue(new ChangePasswordCallback(activity3, activity3, 0));
                    return;
                }
                return;
            default:
                ChangePasswordActivity activity4 = this.activity;
                // Both the code and the new password must contain non-whitespace text
                String str = activity4.maskedPhone;
                // Both checks walk code points, so surrogate pairs are skipped as single
                // characters. An empty string counts as blank.
                int length = str.length();
                boolean blank = false;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        blank = true;
                        break;
                    } else if (!Character.isWhitespace(str.codePointAt(i))) {
                        break;
                    } else {
                        i += Character.charCount(str.codePointAt(i));
                    }
                }
                // The second field is checked only when the first is not blank, and blank carries
                // the combined result.
                if (!blank) {
                    String str2 = activity4.confirmPassword;
                    int length2 = str2.length();
                    int i2 = 0;
                    while (true) {
                        if (i2 >= length2) {
                            blank = true;
                            break;
                        } else if (!Character.isWhitespace(str2.codePointAt(i2))) {
                            break;
                        } else {
                            i2 += Character.charCount(str2.codePointAt(i2));
                        }
                    }
                }
                if (blank) {
                    MapEngineUtils.showToast(activity4, "请先完善信息");
                    return;
                }
                activity4.showProgressDialog(activity4, "正在修改密码...");
                UserApiService apiService2 = ApiManager.getApiService(activity4, UserApiService.class);
                HashMap hashMap2 = new HashMap();
                // The verification code is taken from maskedPhone and the new password from
                // confirmPassword.
                hashMap2.put("code", activity4.maskedPhone);
                hashMap2.put("newPassword", activity4.confirmPassword);
                // Callback mode 1 handles the reset response.
                apiService2.updatePassword(hashMap2).enqueue(new ChangePasswordCallback(activity4, activity4, 1));
                return;
        }
    }
}
