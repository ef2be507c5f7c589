/*
 * Routes the three TextWatcher callbacks to per-screen behaviour chosen by an integer kind. Most
 * kinds act in onTextChanged, where they copy the edited fields into the target's state or switch
 * a button between enabled at full alpha and disabled at 0.3 alpha. A few kinds act in
 * afterTextChanged or beforeTextChanged instead. Android calls beforeTextChanged, then
 * onTextChanged, then afterTextChanged for each edit. So kind 6 clears the recharge selection
 * before the amount is parsed, and for the default kind the plain count written in onTextChanged
 * is replaced by the "n/1000" form. Kind 1 drives a TextInputLayout through its private members by
 * reflection.
 */
package com.google.android.material.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.cynoria.main.activity.ForgetPwdActivity;
import com.cynoria.main.activity.LoginSmsCodeActivity;
import com.cynoria.main.activity.LoginSmsPassActivity;
import com.cynoria.main.activity.SearchActivity;
import com.cynoria.moments.activity.MomentPostActivity;
import com.cynoria.user.R$drawable;
import com.cynoria.user.activity.AnchorAuthActivity;
import com.cynoria.user.activity.AnchorDataActivity;
import com.cynoria.user.activity.AnchorGiftsActivity;
import com.cynoria.user.activity.FamilyEditActivity;
import com.cynoria.user.activity.MyGoldCoinsActivity;
import com.cynoria.user.activity.RechargeCoinAdapter;
import com.cynoria.user.activity.TeenageModeActivity;
import com.cynoria.user.activity.WithdrawActivity;
import com.cynoria.user.activity.hx.ChatActivity;
import com.cynoria.user.activity.secure.ExchangePhoneActivity;
import com.cynoria.user.activity.secure.RealNameAuthActivity;
import com.cynoria.user.activity.secure.SetPasswordActivity;
import com.cynoria.user.activity.sign.SignRealNameAuthenticationActivity;

import app.live.dialog.ChatInputDialogFragment;
import logging.LogUtils;
import prefs.SpUtils;
import toast.ToastUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import profile.JoinFamilyFragment;
import profile.ApplyFragment;

/**
 * One TextWatcher shared by many screens. The value kind picks the screen and target is its target,
 * cast per case, so a mismatched kind and target pair fails with ClassCastException on the first
 * text event.
 */
public final class MultiTextWatcher implements TextWatcher {
    /**
     * Selects the branch in every callback. Any value below 0 or above 20 reaches the default
     * branches, which cast target to MomentPostActivity.
     */
    public final int kind;
    /**
     * Nothing is checked at construction. The cast for a kind runs only when a callback reaches
     * that kind's branch.
     */
    public final Object target;

    public MultiTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void a(Editable editable) {
    }

    private final void b(Editable editable) {
    }

    private final void c(Editable editable) {
    }

    private final void d(Editable editable) {
    }

    private final void e(Editable s) {
    }

    private final void f(Editable editable) {
    }

    private final void g(Editable editable) {
    }

    private final void h(Editable editable) {
    }

    private final void i(Editable editable) {
    }

    private final void j(Editable editable) {
    }

    private final void k(Editable editable) {
    }

    private final void l(Editable editable) {
    }

    private final void m(Editable editable) {
    }

    private final void n(Editable editable) {
    }

    private final void o(Editable editable) {
    }

    private final void p(Editable editable) {
    }

    private final void A(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void B(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void C(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void D(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void E(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void F(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void G(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void H(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void I(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void J(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void K(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void L(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void M(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void N(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void O(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void q(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void r(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void s(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void t(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void u(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void v(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void w(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void x(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void y(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void z(int n, int n2, int n3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                // Kind 0 acts only in onTextChanged.
                return;
            case 1: {
                TextInputLayout layout = (TextInputLayout) target;
                // The layout is refreshed with updateLabelState before updateCounter and
                // updatePlaceholderText see the new text.
                // Material's TextInputLayout keeps these members private or package-private:
                // updateLabelState, restoringSavedState, counterEnabled, updateCounter,
                // placeholderEnabled, updatePlaceholderText.
                try {
                    Class<TextInputLayout> layoutClass = TextInputLayout.class;
                    java.lang.reflect.Method updateLabelState = layoutClass.getDeclaredMethod("updateLabelState", boolean.class, boolean.class);
                    java.lang.reflect.Method updateCounter = layoutClass.getDeclaredMethod("updateCounter", Editable.class);
                    java.lang.reflect.Method updatePlaceholderText = layoutClass.getDeclaredMethod("updatePlaceholderText", Editable.class);
                    java.lang.reflect.Field restoringSavedState = layoutClass.getDeclaredField("restoringSavedState");
                    java.lang.reflect.Field placeholder = layoutClass.getDeclaredField("placeholderEnabled");
                    java.lang.reflect.AccessibleObject.setAccessible(new java.lang.reflect.AccessibleObject[] {updateLabelState, updateCounter, updatePlaceholderText, restoringSavedState, placeholder}, true);
                    // The first argument is true only when restoringSavedState is false, so label
                    // updates made while saved state is being restored get false instead.
                    updateLabelState.invoke(layout, !restoringSavedState.getBoolean(layout), false);
                    // The counter is refreshed only while the public counter flag is on, and the
                    // placeholder only while the private placeholderEnabled field is true.
                    if (layout.isCounterEnabled()) {
                        updateCounter.invoke(layout, s);
                    }
                    if (placeholder.getBoolean(layout)) {
                        updatePlaceholderText.invoke(layout, s);
                    }
                } catch (ReflectiveOperationException e) {
                    // A lookup or invoke failure, such as a renamed private member, surfaces as
                    // IllegalStateException on the first edit rather than being ignored.
                    throw new IllegalStateException(e);
                }
                return;
            }
            // Kinds 2 to 5 do their work in onTextChanged, so nothing happens after the edit.
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            case 6:
                LogUtils.debug("afterTextChanged: ");
                return;
            // Kinds 7 to 13 do their work in onTextChanged only.
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return;
            case 14: {
                // Both fields are re-read from the binding on every edit, not only the one being
                // typed in, so realName and idCardNo always hold the current text of both.
                SignRealNameAuthenticationActivity activity = (SignRealNameAuthenticationActivity) target;
                activity.realName = ((EditText) activity.binding.display).getText().toString();
                activity.idCardNo = ((EditText) activity.binding.egl).getText().toString();
                // the next-step button is highlighted once both fields are filled
                if (!activity.realName.isEmpty() && !activity.idCardNo.isEmpty()) {
                    ((TextView) activity.binding.context)
                            .setBackground(ContextCompat.getDrawable(activity, R$drawable.next_step_btn_ff2_bg));
                    return;
                }
                ((TextView) activity.binding.context)
                        .setBackground(ContextCompat.getDrawable(activity, R$drawable.next_step_btn_e3_bg));
                return;
            }
            // Kind 15 copies its fields in onTextChanged only.
            case 15:
                return;
            case 16: {
                // Kinds 16 and 17 call the activity's updateLoginButtonState once the edit is
                // complete; their onTextChanged cases return without acting.
                int requestCode = LoginSmsCodeActivity.FLAG_NONE;
                ((LoginSmsCodeActivity) target).updateLoginButtonState();
                return;
            }
            case 17: {
                int requestCode = LoginSmsPassActivity.FLAG_NONE;
                ((LoginSmsPassActivity) target).updateLoginButtonState();
                return;
            }
            // Kinds 18 to 20 act in onTextChanged; break leaves the switch with no action here.
            case 18:
            case 19:
            case 20:
                break;
            default: {
                // Runs after onTextChanged has written the bare count, so this text is what
                // remains shown. For example, 12 characters gives "12/1000".
                MomentPostActivity activity = (MomentPostActivity) target;
                if (s.length() > 0) {
                    activity.binding.titleText.setText(s.length() + "/1000");
                    break;
                }
                activity.binding.titleText.setText("0/1000");
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only kind 6 acts before the change. Every other kind ignores this callback.
        switch (this.kind) {
            case 6: {
                LogUtils.debug("beforeTextChanged: " + s);
                // This runs before every edit to the amount field, including deletions.
                MyGoldCoinsActivity activity = (MyGoldCoinsActivity) target;
                List rechargeCoinList = activity.coinList;
                // typing a custom amount clears the selected recharge option
                if (rechargeCoinList != null && !rechargeCoinList.isEmpty()) {
                    LogUtils.debug("mRechargeCoinList: " + activity.coinList.size());
                    // Clearing selectedCoin here lets onTextChanged, which runs next, treat the
                    // typed text as the amount.
                    activity.selectedCoin = null;
                    RechargeCoinAdapter adapter = activity.coinAdapter;
                    // -1 leaves no option marked. notifyDataSetChanged then redraws all rows so
                    // the old highlight disappears.
                    adapter.selectedIndex = -1;
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            // clearButton is gone while the text is empty and visible otherwise.
            case 0:
                ((SearchView) target).clearButton.setVisibility(charSequence.length() <= 0 ? View.GONE : View.VISIBLE);
                return;
            // Kind 1 acts in afterTextChanged.
            case 1:
                break;
            case 2: {
                // Both values are copied from the binding on each change without validation.
                // secondInput goes to realName and firstInput to idCardNumber.
                AnchorAuthActivity activity = (AnchorAuthActivity) target;
                activity.realName = ((EditText) activity.binding.secondInput).getText().toString();
                activity.idCardNumber = ((EditText) activity.binding.firstInput).getText().toString();
                break;
            }
            case 3:
                ((EditText) ((AnchorDataActivity) target).binding.etInput).getText().toString();
                return;
            case 4:
                ((AnchorGiftsActivity) target).binding.etWords.getText().toString();
                return;
            case 5: {
                // The trimmed text is stored into whichever of the two fields has focus. If
                // neither has focus, for example when text is set in code, nothing is recorded.
                FamilyEditActivity activity = (FamilyEditActivity) target;
                if (((EditText) activity.binding.config).isFocused()) {
                    activity.familyName = charSequence.toString().trim();
                } else if (((EditText) activity.binding.surface).isFocused()) {
                    activity.description = charSequence.toString().trim();
                }
                return;
            }
            case 6: {
                LogUtils.debug("onTextChanged: ");
                MyGoldCoinsActivity activity = (MyGoldCoinsActivity) target;
                // The field is read from the binding rather than from charSequence, so it reflects
                // the whole current text.
                String input = ((EditText) activity.binding.searchInput).getText().toString();
                // The amount is recomputed only when no preset option is selected.
                // beforeTextChanged has already cleared the selection when coinList is non-empty.
                if (activity.selectedCoin == null) {
                    // An empty field resets both amounts to 0, but priceText and titleText keep
                    // their previous text.
                    if (input.isEmpty()) {
                        activity.coinAmount = 0;
                        activity.money = 0.0;
                    } else {
                        // Integer.parseInt throws NumberFormatException for text that is not a
                        // plain int, such as "12.5" or a value over 2147483647.
                        activity.coinAmount = Integer.parseInt(input);
                        activity.money = Integer.parseInt(input);
                        ((TextView) activity.binding.priceText).setText(String.valueOf(activity.coinAmount));
                        double money = activity.money;
                        // For 250000000, the amount is divided by 1E08 and formatted as "2.50".
                        // For 150000, dividing by 10000.0 gives "15.0". For 500, the value stays
                        // "500.0". Each form is wrapped in parentheses with its own suffix.
                        String desc = money >= 1E08
                                ? "(" + new DecimalFormat("0.00").format(activity.money / 1E08)
                                + "\u4ebf\u91d1\u5143\u5b9d)"
                                : money >= 10000.0 ? "(" + activity.money / 10000.0 + "\u4e07\u91d1\u5143\u5b9d)"
                                : "(" + activity.money + "\u91d1\u5143\u5b9d)";
                        activity.binding.titleText.setText(desc);
                    }
                    // Runs for both the empty and non-empty cases, after coinAmount and money have
                    // been updated.
                    activity.updateSubmitState();
                }
                return;
            }
            case 7: {
                TeenageModeActivity activity = (TeenageModeActivity) target;
                // The focused view must be an EditText, or this cast throws ClassCastException.
                View currentFocus = (EditText) activity.getCurrentFocus();
                if (currentFocus != null) {
                    // position of the focused password box, taken from its tag
                    int position;
                    // A switch on a String throws NullPointerException if the focused box has no
                    // tag.
                    switch ((String) currentFocus.getTag()) {
                        case "etPwd1":
                            position = 0;
                            break;
                        case "etPwd2":
                            position = 1;
                            break;
                        case "etPwd3":
                            position = 2;
                            break;
                        case "etPwd4":
                            position = 3;
                            break;
                        default:
                            position = -1;
                            break;
                    }
                    // Typing moves focus forward through the boxes in the order transform, pool,
                    // videoItem, paintPool. Emptying a box moves focus back one box, except for
                    // the first box, which has no earlier box.
                    switch (position) {
                        case 0:
                            if (!charSequence.toString().isEmpty()) {
                                ((EditText) activity.openModeBinding.pool).requestFocus();
                            }
                            break;
                        case 1:
                            if (!charSequence.toString().isEmpty()) {
                                ((EditText) activity.openModeBinding.videoItem).requestFocus();
                                break;
                            }
                            ((EditText) activity.openModeBinding.transform).requestFocus();
                            break;
                        case 2:
                            if (!charSequence.toString().isEmpty()) {
                                ((EditText) activity.openModeBinding.paintPool).requestFocus();
                                break;
                            }
                            ((EditText) activity.openModeBinding.pool).requestFocus();
                            break;
                        case 3:
                            if (!charSequence.toString().isEmpty()) {
                                // The four digits are joined in box order. The last box being
                                // filled completes one full entry.
                                String input = ((EditText) activity.openModeBinding.transform).getText().toString()
                                        + ((EditText) activity.openModeBinding.pool).getText().toString()
                                        + ((EditText) activity.openModeBinding.videoItem).getText().toString()
                                        + ((EditText) activity.openModeBinding.paintPool).getText().toString();
                                // State 2 means the first entry. It is stored as password, and
                                // state 3 then expects the confirmation.
                                if (activity.chooseState == 2) {
                                    activity.password = input;
                                    activity.chooseState = 3;
                                    activity.updateView();
                                    break;
                                }
                                // Every entry outside state 2 is treated as the confirmation and
                                // compared with the stored password.
                                activity.confirmPassword = input;
                                LogUtils.debug("secondInputPwd entered, comparing with firstInputPwd");
                                if (activity.confirmPassword.equals(activity.password)) {
                                    // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                                    if (inputMethodManager != null) {
                                        inputMethodManager.hideSoftInputFromWindow(activity.getWindow()
                                                .getDecorView().getWindowToken(), 0);
                                    }
                                    // When inputMode is set, a matching password turns the mode
                                    // off. Both preference keys are reset and the activity is
                                    // left.
                                    if (activity.inputMode) {
                                        activity.inputMode = false;
                                        SpUtils.put(activity, "youthModeSwitch", Boolean.FALSE);
                                        SpUtils.put(activity, "youthModeSwitchPwd", "");
                                        ToastUtils.show(activity.getApplicationContext(),
                                                "\u5df2\u9000\u51fa\u9752\u5c11\u5e74\u6a21\u5f0f");
                                        Intent intent = new Intent("com.sampleapp.main.MAIN_HOME_ACTION");
                                        // NEW_TASK together with CLEAR_TASK replaces the existing
                                        // task stack, so finishing this activity does not return
                                        // to it.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        activity.startActivity(intent);
                                        activity.finish();
                                        break;
                                    }
                                    // Otherwise the mode is switched on. State 4 is shown and the
                                    // confirmed password is saved under the switch key's companion
                                    // key.
                                    activity.chooseState = 4;
                                    activity.updateView();
                                    SpUtils.put(activity, "youthModeSwitch", Boolean.TRUE);
                                    SpUtils.put(activity, "youthModeSwitchPwd", activity.confirmPassword);
                                    break;
                                }
                                // On a mismatch only a message is shown. chooseState and the
                                // stored password stay as they are, so the next complete entry is
                                // compared again.
                                ToastUtils.show(activity.getApplicationContext(),
                                        "\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
                                break;
                            }
                            ((EditText) activity.openModeBinding.videoItem).requestFocus();
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            case 8: {
                WithdrawActivity activity = (WithdrawActivity) target;
                // The text is taken from the binding, not from charSequence.
                String input = ((EditText) activity.binding.transform).getText().toString();
                // Empty input, or a lone decimal point, counts as 0.
                if (input.isEmpty() || input.equals(".")) {
                    // new BigDecimal(".") would throw NumberFormatException, which is why a lone
                    // point is mapped to "0" before parsing.
                    input = "0";
                } else if (new BigDecimal(input).compareTo(activity.maxAmount) > 0) {
                    // amounts above the maximum are capped to it
                    input = activity.maxAmount.toString();
                    ((EditText) activity.binding.transform).setText(input);
                    ((EditText) activity.binding.transform).setSelection(input.length());
                }
                // The setText above fires this watcher again. On that pass the value equals
                // maxAmount rather than exceeding it, so the capping stops. For example, with
                // maxAmount 500, typing "800" becomes "500" and amount ends up as 500.
                activity.amount = new BigDecimal(input);
                return;
            }
            // Kind 9 enables send for any non-empty text, including text that is only spaces.
            case 9:
                ((ChatInputDialogFragment) target).sendButton.setEnabled(charSequence.length() > 0);
                return;
            case 10: {
                // Kind 10 treats null or whitespace-only text as empty, so only visible characters
                // enable the button.
                boolean hasText = charSequence != null && charSequence.toString().trim().length() > 0;
                ((Button) ((ChatActivity) target).binding.display).setEnabled(hasText);
                return;
            }
            case 11: {
                ExchangePhoneActivity activity = (ExchangePhoneActivity) target;
                activity.newPhone = ((EditText) activity.binding.prefs).getText().toString();
                activity.verifyCode = ((EditText) activity.binding.uploadState).getText().toString();
                // TextUtils.isEmpty is true for null as well as "", so the action stays disabled
                // at 0.3 alpha until both fields hold text.
                if (!TextUtils.isEmpty(activity.newPhone) && !TextUtils.isEmpty(activity.verifyCode)) {
                    ((TextView) activity.binding.thirdText).setEnabled(true);
                    ((TextView) activity.binding.thirdText).setAlpha(1.0f);
                } else {
                    ((TextView) activity.binding.thirdText).setEnabled(false);
                    ((TextView) activity.binding.thirdText).setAlpha(0.3f);
                }
                return;
            }
            case 12: {
                RealNameAuthActivity activity = (RealNameAuthActivity) target;
                String authName = ((EditText) activity.binding.surface).getText().toString();
                String authIdCard = ((EditText) activity.binding.display).getText().toString();
                // Same enable rule as kind 11: both fields must be non-empty.
                if (!TextUtils.isEmpty(authName) && !TextUtils.isEmpty(authIdCard)) {
                    ((TextView) activity.binding.config).setEnabled(true);
                    ((TextView) activity.binding.config).setAlpha(1.0f);
                } else {
                    ((TextView) activity.binding.config).setEnabled(false);
                    ((TextView) activity.binding.config).setAlpha(0.3f);
                }
                return;
            }
            case 13: {
                SetPasswordActivity activity = (SetPasswordActivity) target;
                activity.password = ((EditText) activity.binding.target).getText().toString();
                activity.verifyCode = ((EditText) activity.binding.owner).getText().toString();
                // The password and verifyCode fields are stored before the check, so they hold the
                // latest text even while the button stays disabled.
                if (!TextUtils.isEmpty(activity.password) && !TextUtils.isEmpty(activity.verifyCode)) {
                    ((TextView) activity.binding.response).setEnabled(true);
                    ((TextView) activity.binding.response).setAlpha(1.0f);
                } else {
                    ((TextView) activity.binding.response).setEnabled(false);
                    ((TextView) activity.binding.response).setAlpha(0.3f);
                }
                return;
            }
            case 15: {
                // All three fields are copied on every change, but no button state is touched
                // here.
                ForgetPwdActivity activity = (ForgetPwdActivity) target;
                activity.phone = ((EditText) activity.binding.prefs).getText().toString();
                activity.code = ((EditText) activity.binding.uploadState).getText().toString();
                activity.password = ((EditText) activity.binding.middleView).getText().toString();
                return;
            }
            case 14:
                return;
            case 18: {
                SearchActivity activity = (SearchActivity) target;
                // The keyword is stored trimmed, so leading and trailing spaces never reach it.
                activity.keyword = ((EditText) activity.binding.owner).getText().toString().trim();
                return;
            }
            // Kinds 16 and 17 act in afterTextChanged.
            case 16:
            case 17:
                return;
            case 19: {
                // The trimmed text goes to whichever of the five fields has focus. If none has
                // focus, nothing is stored.
                ApplyFragment fragment = (ApplyFragment) target;
                if (fragment.binding.etFamilyName.isFocused()) {
                    fragment.familyName = charSequence.toString().trim();
                } else if (fragment.binding.etMobile.isFocused()) {
                    fragment.mobile = charSequence.toString().trim();
                } else if (fragment.binding.etWechatNo.isFocused()) {
                    fragment.wechatNo = charSequence.toString().trim();
                } else if (fragment.binding.etCooperationPlatform.isFocused()) {
                    fragment.cooperationPlatform = charSequence.toString().trim();
                } else if (fragment.binding.etSmsCode.isFocused()) {
                    fragment.smsCode = charSequence.toString().trim();
                }
                return;
            }
            case 20:
                // Kind 20 only logs the trimmed words; no state changes.
                LogUtils.debug("words=" +
                        ((EditText) ((JoinFamilyFragment) target).binding.owner).getText().toString().trim());
                return;
            // Writes the bare length, which afterTextChanged, called next, replaces with the
            // "n/1000" form.
            default:
                ((MomentPostActivity) target).binding.titleText.setText(String.valueOf(charSequence.length()));
                return;
        }
    }
}
