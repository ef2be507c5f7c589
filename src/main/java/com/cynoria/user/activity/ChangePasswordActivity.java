/*
 * Lets the user change the password in one of two ways: with the old password, or through a reset
 * that uses an SMS code. getViewBinding looks up thirteen views and also builds titleBinding from
 * the included title layout, which onCreateNew reads, so the binding must exist before onCreateNew
 * runs. getInitData reads the stored user's mobile number and shows it masked. It attaches one
 * text watcher in mode 0 to the three change fields and another in mode 1 to the two reset fields,
 * and gives ChangePasswordClickListener codes 0 to 3 to four clickable views. A
 * VerifyCodeCountDownTimer is created there and cancelled in onDestroy.
 */
package com.cynoria.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.entity.User;
import com.cynoria.user.R;

import app.media.NumberFormatUtils;
import app.ui.binding2.ContentLayoutBinding;
import app.map.MultiHolder;
import prefs.SpUtils;

public class ChangePasswordActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ContentLayoutBinding binding;
    /**
     * Holds the views of the included title layout and is assigned only in getViewBinding.
     */
    public MultiHolder titleBinding; // title layout

    /**
     * The input strings start as "" rather than null.
     */
    public String code = "";
    public String newPassword = "";
    public String oldPassword = "";
    public String maskedPhone = "";
    public String confirmPassword = "";
    public String mobile = "";
    /**
     * Starts hidden and is toggled through the click listener with code 1.
     */
    public boolean passwordVisible = false;

    /**
     * Assigned in getInitData. onDestroy calls cancel on it, so getInitData must have run before
     * the activity is destroyed.
     */
    public VerifyCodeCountDownTimer countdown;

    /**
     * onCreateNew writes the title through titleBinding, which exists only after getViewBinding
     * has run.
     */
    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        ((TextView) titleBinding.extra).setText(getString(R.string.change_password));
    }

    @Override
    public final ViewBinding getViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_change_password, null, false);
        int id = R.id.edit_new_pwd;
        EditText newPwdEdit = (EditText) ViewBindings.findChildViewById(view, id);
        if (newPwdEdit != null) {
            id = R.id.edit_new_pwd_again;
            EditText newPwdAgainEdit = (EditText) ViewBindings.findChildViewById(view, id);
            if (newPwdAgainEdit != null) {
                id = R.id.edit_old_pwd;
                EditText oldPwdEdit = (EditText) ViewBindings.findChildViewById(view, id);
                if (oldPwdEdit != null) {
                    id = R.id.edit_reset_pwd_code;
                    EditText resetCodeEdit = (EditText) ViewBindings.findChildViewById(view, id);
                    if (resetCodeEdit != null) {
                        id = R.id.edit_reset_pwd_new_pwd;
                        EditText resetNewPwdEdit = (EditText) ViewBindings.findChildViewById(view, id);
                        if (resetNewPwdEdit != null) {
                            // The included title root is first bound as a whole. Its payload is
                            // bound a second time below to produce titleBinding.
                            id = R.id.include_title;
                            View includeTitle = ViewBindings.findChildViewById(view, id);
                            if (includeTitle != null) {
                                MultiHolder includeTitleBinding = MultiHolder.bind(includeTitle);
                                id = R.id.iv_show_pwd;
                                ImageView showPwdView = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (showPwdView != null) {
                                    id = R.id.ll_change_pwd;
                                    LinearLayout changePwdLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                            id);
                                    if (changePwdLayout != null) {
                                        id = R.id.ll_reset_pwd;
                                        LinearLayout resetPwdLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                id);
                                        if (resetPwdLayout != null) {
                                            // The root must be a LinearLayout, or this cast
                                            // throws.
                                            LinearLayout rootLayout = (LinearLayout) view;
                                            id = R.id.tv_current_used_phone;
                                            TextView currentPhoneView = (TextView) ViewBindings.findChildViewById(view,
                                                    id);
                                            if (currentPhoneView != null) {
                                                id = R.id.tv_forgot_pwd;
                                                TextView forgotPwdView = (TextView) ViewBindings.findChildViewById(view,
                                                        id);
                                                if (forgotPwdView != null) {
                                                    id = R.id.tv_reset_pwd_get_code;
                                                    TextView getCodeView = (TextView) ViewBindings.findChildViewById(view,
                                                            id);
                                                    if (getCodeView != null) {
                                                        id = R.id.tv_sure_exchange;
                                                        TextView sureExchangeView =
                                                                (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (sureExchangeView != null) {
                                                            binding = new ContentLayoutBinding(rootLayout, newPwdEdit,
                                                                    newPwdAgainEdit, oldPwdEdit, resetCodeEdit,
                                                                    resetNewPwdEdit, includeTitleBinding, showPwdView,
                                                                    changePwdLayout, resetPwdLayout, currentPhoneView,
                                                                    forgotPwdView, getCodeView, sureExchangeView);
                                                            // titleBinding is set only on the success path, just
                                                            // before the binding is returned.
                                                            titleBinding = MultiHolder.bind(
                                                                    (FrameLayout) includeTitleBinding.payload);
                                                            return binding;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the thirteen lookups returned null, and id names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void getInitData() {
        // When no user is stored, mobile stays "" and the phone label keeps its layout text.
        User user = SpUtils.getUser(this);
        if (user != null) {
            mobile = user.getMobile();
            // NumberFormatUtils.maskPhoneNumber hides part of the number before it is shown.
            binding.titleText.setText(NumberFormatUtils.maskPhoneNumber(mobile)); // 显示手机号
        }
        // A single mode-0 watcher is shared by the three change-password fields, so an edit to any
        // one of them triggers the same check.
        ChangePasswordTextWatcher changePwdTextWatcher = new ChangePasswordTextWatcher(this, 0);
        ((EditText) binding.firstInput).addTextChangedListener(changePwdTextWatcher);
        ((EditText) binding.secondInput).addTextChangedListener(changePwdTextWatcher);
        ((EditText) binding.primaryField).addTextChangedListener(changePwdTextWatcher);
        binding.subtitleText.setOnClickListener(new ChangePasswordClickListener(this, 0)); //确认 修改密码

        // A separate watcher in mode 1 serves only the two reset-password fields.
        ChangePasswordTextWatcher resetPwdTextWatcher = new ChangePasswordTextWatcher(this, 1);
        ((EditText) binding.secondaryField).addTextChangedListener(resetPwdTextWatcher);
        ((EditText) binding.bodyLayout).addTextChangedListener(resetPwdTextWatcher);

        // Created after the text watchers and before the click listeners that follow.
        countdown = new VerifyCodeCountDownTimer(0, this);

        ((ImageView) binding.icon).setOnClickListener(new ChangePasswordClickListener(this, 1));  // 切换密码可见、隐藏

        ((TextView) binding.startAction).setOnClickListener(new ChangePasswordClickListener(this, 2));  // 忘记密码
        ((TextView) binding.endAction).setOnClickListener(new ChangePasswordClickListener(this, 3)); // 获取重置密码验证码

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then the timer is stopped so it does not keep ticking after
        // the screen is gone.
        countdown.cancel();
    }
}
