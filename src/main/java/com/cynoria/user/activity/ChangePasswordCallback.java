/*
 * Handles the result of the change-password screen's two network requests, chosen by mode. After a
 * verify code is sent, it starts the activity's countdown timer; after the password is changed, it
 * closes the screen. In both modes the progress dialog is hidden first, and then the server's
 * message or a fixed success text is toasted. Failures take the same path in either mode.
 */
package com.cynoria.user.activity;

import android.content.Context;
import android.os.CountDownTimer;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.RetrofitCallback;
import app.mapengine.MapEngineUtils;

public final class ChangePasswordCallback extends RetrofitCallback {
   // 0: sending the verify code, otherwise changing the password
   public final int mode;

   public final ChangePasswordActivity activity;

   public ChangePasswordCallback(ChangePasswordActivity activity, Context context, int mode) {
      super(context);
      this.mode = mode;
      this.activity = activity;
   }

   /**
    * Errors behave the same in both modes: the dialog is dismissed and the message passed in is
    * shown, leaving the user on the same screen.
    */
   @Override
   public final void onError(int code, Object data, String message) {
      BaseActivity base = activity;
      switch (mode) {
         case 0:
            String response = (String)data;
            int defaultValue = ChangePasswordActivity.DEFAULT_VALUE;
            base.hideProgressDialog();
            MapEngineUtils.showToast(base, message);
            break;
         default:
            response = (String)data;
            defaultValue = ChangePasswordActivity.DEFAULT_VALUE;
            base.hideProgressDialog();
            MapEngineUtils.showToast(base, message);
      }
   }

   @Override
   public final void onSuccess(Object data) {
      ChangePasswordActivity changePassword = activity;
      switch (mode) {
         case 0:
            String response = (String)data;
            int defaultValue = ChangePasswordActivity.DEFAULT_VALUE;
            changePassword.hideProgressDialog();
            MapEngineUtils.showToast(changePassword, "发送验证码成功！");
            // The activity's countdown timer starts only after the server reports a successful
            // send, not when the request goes out.
            CountDownTimer countdown = changePassword.countdown;
            countdown.start();
            break;
         default:
            response = (String)data;
            defaultValue = ChangePasswordActivity.DEFAULT_VALUE;
            changePassword.hideProgressDialog();
            MapEngineUtils.showToast(changePassword, "修改密码成功！");
            // Finishing the activity leaves the screen once the password change has succeeded.
            changePassword.finish();
      }
   }
}
