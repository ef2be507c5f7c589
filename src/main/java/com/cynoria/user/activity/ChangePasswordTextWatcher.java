/*
 * Keeps the change-password screen's submit action (endAction) enabled only while the watched
 * inputs are filled in. Two instances, told apart by mode, copy the input texts into the
 * activity's fields on every change and then set the action's enabled state and alpha. Both
 * instances drive the same endAction view, so its state reflects whichever watcher fired last.
 * Only onTextChanged does any work; the before and after callbacks do nothing.
 */
package com.cynoria.user.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public final class ChangePasswordTextWatcher implements TextWatcher {
   // 0: code / new / old password inputs, otherwise phone / confirm password inputs
   public final int mode;

   public final ChangePasswordActivity activity;

   public ChangePasswordTextWatcher(ChangePasswordActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   private final void afterTextHook(Editable editable) {
   }

   private final void beforeTextHook(Editable editable) {
   }

   private final void textChangedHook(int start, int before, int count, CharSequence text) {
   }

   private final void textChangedAltHook(int start, int before, int count, CharSequence text) {
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      int currentMode = mode;
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      int currentMode = mode;
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      // All watched inputs are re-read, not just the one that changed, so the check always uses
      // the current text of every field.
      switch (mode) {
         case 0:
            ChangePasswordActivity changePassword = activity;
            changePassword.code = ((EditText)changePassword.binding.secondInput).getText().toString();
            changePassword.newPassword = ((EditText)changePassword.binding.firstInput).getText().toString();
            changePassword.oldPassword = ((EditText)changePassword.binding.primaryField).getText().toString();
            // All three must be non-empty; for example, a filled code and new password with an
            // empty old password leave the action disabled at alpha 0.3.
            if (!changePassword.code.isEmpty() && !changePassword.newPassword.isEmpty() && !changePassword.oldPassword.isEmpty()) {
               ((TextView)changePassword.binding.endAction).setEnabled(true);
               ((TextView)changePassword.binding.endAction).setAlpha(1.0f);
            } else {
               ((TextView)changePassword.binding.endAction).setEnabled(false);
               ((TextView)changePassword.binding.endAction).setAlpha(0.3f);
            }
            break;
         default:
            changePassword = activity;
            changePassword.maskedPhone = ((EditText)changePassword.binding.secondaryField).getText().toString();
            changePassword.confirmPassword = ((EditText)changePassword.binding.bodyLayout).getText().toString();
            // Either field empty disables the action. This branch does not look at the code or
            // password inputs, so typing here can enable the action while those are still blank.
            if (changePassword.maskedPhone.isEmpty() || changePassword.confirmPassword.isEmpty()) {
               ((TextView)changePassword.binding.endAction).setEnabled(false);
               ((TextView)changePassword.binding.endAction).setAlpha(0.3f);
            } else {
               ((TextView)changePassword.binding.endAction).setEnabled(true);
               ((TextView)changePassword.binding.endAction).setAlpha(1.0f);
            }
      }
   }
}
