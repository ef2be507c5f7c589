/*
 * Handles clicks on ChangePasswordActivity's views, with mode choosing the action. Mode 0 switches
 * between the header form and the content form. Mode 1 switches the password field between masked
 * and plain text. Mode 2 asks for an SMS code while the code button still shows its idle label.
 * Any other mode checks both inputs and submits the password change. The two request paths show a
 * progress dialog, then enqueue a call whose reply goes to ChangePasswordCallback, with 0 for the
 * code request and 1 for the update.
 */
package com.cynoria.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.text.InputType;

import api.UserApiService;
import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R$mipmap;
import com.cynoria.user.R$string;
import app.mapengine.MapEngineUtils;
import app.network.api.AppApi;

import java.util.HashMap;

public final class ChangePasswordClickListener implements android.view.View.OnClickListener {
    /**
     * 0, 1 and 2 pick the first three branches of onClick, and any other value submits.
     */
    public final int mode;
    public final ChangePasswordActivity activity;

    public ChangePasswordClickListener(ChangePasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChangePasswordActivity activity = this.activity;
                // Each switch disables the submit button,
                // dims it to 0.3 alpha, and clears the inputs of the form being hidden, so no
                // typed text carries over into the other form.
                if (((LinearLayout) activity.binding.headerLayout).getVisibility() == View.VISIBLE) {
                    ((TextView) activity.titleBinding.extra).setText(activity.getString(R$string.forgot_password1));
                    ((LinearLayout) activity.binding.headerLayout).setVisibility(View.GONE);
                    ((LinearLayout) activity.binding.contentLayout).setVisibility(View.VISIBLE);
                    ((TextView) activity.binding.endAction).setEnabled(false);
                    ((TextView) activity.binding.endAction).setAlpha(0.3f);
                    // The title and subtitle labels trade places in the two branches, so each
                    // branch undoes the other's text.
                    activity.binding.subtitleText.setText(activity.getString(R$string.change_password));
                    ((EditText) activity.binding.primaryField).setText("");
                    ((EditText) activity.binding.firstInput).setText("");
                    ((EditText) activity.binding.secondInput).setText("");
                } else {
                    ((TextView) activity.titleBinding.extra).setText(activity.getString(R$string.change_password));
                    ((LinearLayout) activity.binding.headerLayout).setVisibility(View.VISIBLE);
                    ((LinearLayout) activity.binding.contentLayout).setVisibility(View.GONE);
                    ((TextView) activity.binding.endAction).setEnabled(false);
                    ((TextView) activity.binding.endAction).setAlpha(0.3f);
                    activity.binding.subtitleText.setText(activity.getString(R$string.forgot_password));
                    ((EditText) activity.binding.secondaryField).setText("");
                    ((EditText) activity.binding.bodyLayout).setText("");
                }
                return;
            case 1:
                ChangePasswordActivity passwordScreen = this.activity;
                // The caret position is read before the input type changes and
                // set again after it.
                int selectionStart = ((EditText) passwordScreen.binding.bodyLayout).getSelectionStart();
                // passwordVisible holds the state before this click. When it is true the text is
                // currently shown, so this branch masks it and sets the closed-eye icon.
                if (passwordScreen.passwordVisible) {
                    ((EditText) passwordScreen.binding.bodyLayout).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ((ImageView) passwordScreen.binding.icon).setImageResource(R$mipmap.eyes_close);
                } else {
                    ((EditText) passwordScreen.binding.bodyLayout).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ((ImageView) passwordScreen.binding.icon).setImageResource(R$mipmap.eyes_open);
                }
                ((EditText) passwordScreen.binding.bodyLayout).setSelection(selectionStart);
                // The flag flips only after the input type and icon have changed, so it always
                // matches what the field now shows.
                passwordScreen.passwordVisible = !passwordScreen.passwordVisible;
                return;
            case 2:
                ChangePasswordActivity codeScreen = this.activity;
                // The label acts as a guard. While the button shows any text other than
                // get_verify_code, the click is ignored and no second request is sent.
                if (((TextView) codeScreen.binding.startAction).getText().toString().equals(codeScreen.getString(R$string.get_verify_code))) {
                    codeScreen.showProgressDialog(codeScreen, "正在发送验证码...");
                    AppApi apiService = ApiManager.getApiService(codeScreen, AppApi.class);
                    HashMap params = new HashMap();
                    params.put("mobile", codeScreen.mobile);
                    params.put("sceneType", 3);
                    // Mode 0 of ChangePasswordCallback handles the send-code reply, and the
                    // activity is passed both as the owner and as the context.
                    apiService.sendSmsCode(params).enqueue(new ChangePasswordCallback(codeScreen, codeScreen, 0));
                    return;
                }
                return;
            default:
                ChangePasswordActivity submitScreen = this.activity;
                // Both the code and the new password must contain non-whitespace text
                String code = submitScreen.maskedPhone;
                int codeLength = code.length();
                boolean blank = false;
                int codeOffset = 0;
                // The loop scans by code point and advances with Character.charCount, so a
                // surrogate pair counts as one character. blank becomes true only when the end is
                // reached without finding a non-whitespace code point, so an empty string is blank
                // at once. Example: with "  12", the loop stops at offset 2 and blank stays false.
                while (true) {
                    if (codeOffset >= codeLength) {
                        blank = true;
                        break;
                    } else if (!Character.isWhitespace(code.codePointAt(codeOffset))) {
                        break;
                    } else {
                        codeOffset += Character.charCount(code.codePointAt(codeOffset));
                    }
                }
                // The password is scanned only when the code passed. blank therefore ends true if
                // either value is empty or all whitespace.
                if (!blank) {
                    String password = submitScreen.confirmPassword;
                    int passwordLength = password.length();
                    int passwordOffset = 0;
                    while (true) {
                        if (passwordOffset >= passwordLength) {
                            blank = true;
                            break;
                        } else if (!Character.isWhitespace(password.codePointAt(passwordOffset))) {
                            break;
                        } else {
                            passwordOffset += Character.charCount(password.codePointAt(passwordOffset));
                        }
                    }
                }
                // A blank field sends no request; the user sees a toast instead.
                if (blank) {
                    MapEngineUtils.showToast(submitScreen, "请先完善信息");
                    return;
                }
                // The dialog is shown before the call is enqueued, so it covers the whole request.
                submitScreen.showProgressDialog(submitScreen, "正在修改密码...");
                UserApiService userApi = ApiManager.getApiService(submitScreen, UserApiService.class);
                HashMap passwordParams = new HashMap();
                passwordParams.put("code", submitScreen.maskedPhone);
                passwordParams.put("newPassword", submitScreen.confirmPassword);
                // Mode 1 of ChangePasswordCallback handles the update reply.
                userApi.updatePassword(passwordParams).enqueue(new ChangePasswordCallback(submitScreen, submitScreen, 1));
                return;
        }
    }
}
