/*
 * Drives the countdown text on several verify-code screens and the skip countdown on the ad
 * screen. The mode picks the type that target is cast to: 0 change password, 1 exchange phone, 2
 * set password, 3 the ad screen reached through ResponseDispatchCallback's target, 4 forgot
 * password, 5 SMS-code login, 6 SMS-password login, and any other value ApplyFragment. Each tick
 * writes the seconds left into that screen's label. Finishing restores the get-verify-code text
 * or, for the ad, moves on to the next screen.
 */
package com.cynoria.user.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.cynoria.lvapp.activity.AdvActivity;
import com.cynoria.main.activity.ForgetPwdActivity;
import com.cynoria.main.activity.LoginSmsCodeActivity;
import com.cynoria.main.activity.LoginSmsPassActivity;
import com.cynoria.user.R;
import com.cynoria.user.activity.secure.ExchangePhoneActivity;
import com.cynoria.user.activity.secure.SetPasswordActivity;
import profile.ApplyFragment;

public final class VerifyCodeCountDownTimer extends CountDownTimer {
   // Selects which screen the countdown updates
   public final int mode;
   /**
    * Its runtime type must match mode, since both callbacks cast it without a check; a mismatch
    * throws ClassCastException on the first tick.
    */
   public final Object target;

   public VerifyCodeCountDownTimer(int mode, Object target) {
      // Runs 60 seconds in total and ticks once a second.
      super(60000L, 1000L);
      this.mode = mode;
      this.target = target;
   }

   // Countdown for the ad skip text
   public VerifyCodeCountDownTimer(ResponseDispatchCallback holder) {
      // Three seconds with one-second ticks; mode 3 is fixed here, so the holder's target must be
      // an AdvActivity.
      super(3000L, 1000L);
      mode = 3;
      target = holder;
   }

   /**
    * Verify-code screens get their button text back, while the ad screen calls routeToNextScreen,
    * so the ad ends on its own when the timer runs out.
    */
   @Override
   public final void onFinish() {
      Object finished = target;
      switch (mode) {
         case 0:
            ((TextView)((ChangePasswordActivity)finished).binding.startAction).setText(((ChangePasswordActivity)finished).getString(R.string.get_verify_code));
            break;
         case 1:
            ((TextView)((ExchangePhoneActivity)finished).binding.firstText).setText(((ExchangePhoneActivity)finished).getString(R.string.get_verify_code));
            break;
         case 2:
            ((TextView)((SetPasswordActivity)finished).binding.request).setText(((SetPasswordActivity)finished).getString(R.string.get_verify_code));
            break;
         case 3:
            // The ad activity is not stored in this timer; it is reached through the holder's
            // target field.
            AdvActivity adv = (AdvActivity)((ResponseDispatchCallback)finished).target;
            int defaultValue = AdvActivity.ZERO;
            adv.routeToNextScreen();
            break;
         case 4:
            ((TextView)((ForgetPwdActivity)finished).binding.secondText).setText(((ForgetPwdActivity)finished).getString(R.string.get_verify_code));
            break;
         case 5:
            ((TextView)((LoginSmsCodeActivity)finished).binding.counter).setText(((LoginSmsCodeActivity)finished).getString(R.string.get_verify_code));
            break;
         case 6:
            ((LoginSmsPassActivity)finished).binding.messageText.setText(((LoginSmsPassActivity)finished).getString(R.string.get_verify_code));
            break;
         default:
            ((ApplyFragment)finished).binding.sendCodeText.setText(((ApplyFragment)finished).getString(R.string.get_verify_code));
      }
   }

   /**
    * Seconds come from integer division, so 42,980 ms left shows as 42; verify-code screens put
    * this value into the again_get_sms_code format string.
    */
   @Override
   public final void onTick(long millisUntilFinished) {
      Object ticking = target;
      switch (mode) {
         case 0:
            ((TextView)((ChangePasswordActivity)ticking).binding.startAction).setText(String.format(((ChangePasswordActivity)ticking).getString(com.cynoria.common.R.string.again_get_sms_code), millisUntilFinished / 1000L));
            break;
         case 1:
            ((TextView)((ExchangePhoneActivity)ticking).binding.firstText).setText(String.format(((ExchangePhoneActivity)ticking).getString(com.cynoria.common.R.string.again_get_sms_code), millisUntilFinished / 1000L));
            break;
         case 2:
            ((TextView)((SetPasswordActivity)ticking).binding.request).setText(String.format(((SetPasswordActivity)ticking).getString(com.cynoria.common.R.string.again_get_sms_code), millisUntilFinished / 1000L));
            break;
         case 3:
            // For the ad, the text is the bare number followed by the skip_adv string; e.g. 1,990
            // ms left gives "1" and then that label.
            long seconds = millisUntilFinished / 1000L;
            ResponseDispatchCallback holder = (ResponseDispatchCallback)ticking;
            final TextView skipText = (TextView)((AdvActivity)holder.target).viewHolder.secondaryView;
            StringBuilder builder = new StringBuilder();
            builder.append(seconds);
            String skipLabel = ((AdvActivity)holder.target).getString(com.cynoria.lvapp.R.string.skip_adv);
            builder.append(skipLabel);
            skipText.setText(builder.toString());
            break;
         case 4:
            ((TextView)((ForgetPwdActivity)ticking).binding.secondText).setText(String.format(((ForgetPwdActivity)ticking).getString(com.cynoria.common.R.string.again_get_sms_code), millisUntilFinished / 1000L));
            break;
         case 5:
            ((TextView)((LoginSmsCodeActivity)ticking).binding.counter).setText(String.format(((LoginSmsCodeActivity)ticking).getString(com.cynoria.common.R.string.again_get_sms_code), millisUntilFinished / 1000L));
            break;
         case 6:
            ((LoginSmsPassActivity)ticking).binding.messageText.setText(String.format(((LoginSmsPassActivity)ticking).getString(com.cynoria.common.R.string.again_get_sms_code), millisUntilFinished / 1000L));
            break;
         default:
            ((ApplyFragment)ticking).binding.sendCodeText.setText(String.format(((ApplyFragment)ticking).getString(com.cynoria.common.R.string.again_get_sms_code), millisUntilFinished / 1000L));
      }
   }
}
