/*
 * Phone-and-password login screen. getViewBinding inflates and checks the layout, onCreateNew
 * attaches click listeners, and getInitData turns the consent sentence into text with two
 * clickable spans. onClick checks the inputs and refuses to proceed unless agreementChecked is
 * true. When they pass, it sends a login request whose reply goes to RequestResultCallback. It
 * also toggles password visibility, finishes on the SMS-login text and opens ForgetPwdActivity.
 */
package com.cynoria.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.api.LoginApi;

import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.main.R;
import com.cynoria.main.dto.LoginUserDTO;
import com.cynoria.user.activity.MultiActionListener;

import app.kickout.KickOutBanWordsItemBinding;

import app.login.ui.RequestResultCallback;
import app.login.ui.LoginPhoneClickListener;

import app.mapengine.MapEngineUtils;

import app.media.SpanConfig;

import util.AgreementTextHelper;

public class LoginPhoneActivity extends BaseActivity {
    public static final int defaultFlag = 0;

    public KickOutBanWordsItemBinding binding;
    public final String tag = "LoginPhoneActivity";
    /**
     * false means the password field is hidden, and each eye click flips it after the mode has
     * been switched.
     */
    public boolean passwordVisible = false;
    /**
     * Starts false, and this class only reads it. While it stays false, a login with both fields
     * filled is refused with a toast.
     */
    public boolean agreementChecked = false;

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);

        ((RadioButton) binding.transform).setOnClickListener(new LoginPhoneClickListener(this, 0));

        ((Button) binding.matrixValues).setOnClickListener(new LoginPhoneClickListener(this, 1));
        ((TextView) binding.paintPool).setOnClickListener(new LoginPhoneClickListener(this, 1));
        ((TextView) binding.owner).setOnClickListener(new LoginPhoneClickListener(this, 1));
        ((ImageView) binding.counter).setOnClickListener(new LoginPhoneClickListener(this, 1));
    }

    @Override
    public final void getInitData() {
        // Both span strings appear verbatim inside tip. Here the spans use #FF1B66, and the
        // listener is built with 16 rather than the 15 used on the entry login screen.
        String tip = "已阅读并同意《用户服务协议》及《隐私政策》";
        String termsText = "《用户服务协议》";
        String priText = "《隐私政策》";
        AgreementTextHelper.setClickableText((TextView) binding.videoItem, tip, new MultiActionListener(16, this), new SpanConfig(termsText, Color.parseColor("#FF1B66")), new SpanConfig(priText, Color.parseColor("#FF1B66")));
    }

    @Override
    public final ViewBinding getViewBinding() {
        // The root is cast to LinearLayout when the binding is built, so the layout must use one
        // as its root.
        View root = getLayoutInflater().inflate(R.layout.activity_phone_login, null, false);
        // 逐个查找布局中必需的视图，缺少时抛出异常
        int viewId = R.id.radio_selected_agreement;
        // Twelve views are looked up in turn, and each must exist. viewId names the first missing
        // one in the exception.
        RadioButton radioSelectedAgreement = ViewBindings.findChildViewById(root, viewId);
        if (radioSelectedAgreement != null) {
            viewId = R.id.radio_selected_group;
            RadioGroup radioSelectedGroup = ViewBindings.findChildViewById(root, viewId);
            if (radioSelectedGroup != null) {
                viewId = R.id.tv_agreement_text;
                TextView tvAgreementText = ViewBindings.findChildViewById(root, viewId);
                if (tvAgreementText != null) {
                    viewId = R.id.tv_login_by_sms;
                    TextView tvLoginBySms = ViewBindings.findChildViewById(root, viewId);
                    if (tvLoginBySms != null) {
                        viewId = R.id.wl_edit_phone;
                        EditText wlEditPhone = ViewBindings.findChildViewById(root, viewId);
                        if (wlEditPhone != null) {
                            viewId = R.id.wl_edit_pwd;
                            EditText wlEditPwd = ViewBindings.findChildViewById(root, viewId);
                            if (wlEditPwd != null) {
                                viewId = R.id.wl_fl_space;
                                FrameLayout wlFlSpace = ViewBindings.findChildViewById(root, viewId);
                                if (wlFlSpace != null) {
                                    viewId = R.id.wl_img_show_pwd;
                                    ImageView wlImgShowPwd = ViewBindings.findChildViewById(root, viewId);
                                    if (wlImgShowPwd != null) {
                                        viewId = R.id.wl_ll_agreement;
                                        LinearLayout wlLlAgreement = ViewBindings.findChildViewById(root, viewId);
                                        if (wlLlAgreement != null) {
                                            viewId = R.id.wl_ll_edit_pd;
                                            LinearLayout wlLlEditPd = ViewBindings.findChildViewById(root, viewId);
                                            if (wlLlEditPd != null) {
                                                viewId = R.id.wl_login_btn;
                                                Button wlLoginBtn = ViewBindings.findChildViewById(root, viewId);
                                                if (wlLoginBtn != null) {
                                                    viewId = R.id.wl_tv_forget_pwd;
                                                    TextView wlTvForgetPwd = ViewBindings.findChildViewById(root,
                                                            viewId);
                                                    if (wlTvForgetPwd != null) {
                                                        // Stored in the field as well as returned, because
                                                        // onCreateNew, getInitData and onClick read it from
                                                        // there.
                                                        binding = new KickOutBanWordsItemBinding((LinearLayout) root,
                                                                radioSelectedAgreement, radioSelectedGroup,
                                                                tvAgreementText, tvLoginBySms, wlEditPhone, wlEditPwd,
                                                                wlImgShowPwd, wlLoginBtn, wlTvForgetPwd, 9);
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
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void onClick(View v) {
        if (v.getId() == R.id.wl_login_btn) {
            // The text is read fresh on each click rather than cached.
            String phone = ((EditText) binding.pathCache).getText().toString();
            String pwd = ((EditText) binding.drawers).getText().toString();
            // Both fields must be non-blank before consent is checked; whitespace-only input
            // counts as blank.
            if (!phone.isBlank() && !pwd.isBlank()) {
                // Consent is checked only once both fields are filled. An empty phone therefore
                // shows the phone toast even when consent is missing.
                if (!agreementChecked) {
                    MapEngineUtils.showToast(this, getString(R.string.please_agree_protocol));
                    return;
                }
                // The dialog is shown before the request is queued.
                showProgressDialog(this, getString(com.cynoria.common.R.string.login_loading));
                LoginApi service = ApiManager.getApiService(this, LoginApi.class);
                LoginUserDTO loginUserDTO = new LoginUserDTO();
                loginUserDTO.setMobile(phone);
                loginUserDTO.setPassword(pwd);
                // enqueue returns at once; the response goes to RequestResultCallback.
                service.login(loginUserDTO).enqueue(new RequestResultCallback(this, this, 1));
            } else if (phone.isBlank()) {
                MapEngineUtils.showToast(this, getString(R.string.phone_number_not_null));
            } else {
                MapEngineUtils.showToast(this, getString(R.string.password_not_null));
            }
        } else if (v.getId() == R.id.wl_img_show_pwd) {
            // Reads the old state. The first click (false) shows plain text with the open-eye
            // icon.
            if (passwordVisible) {
                // 设置为密码模式
                ((EditText) binding.drawers).setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ((ImageView) binding.counter).setImageResource(R.mipmap.eyes_close);
            } else {
                // 设置为可见密码模式
                ((EditText) binding.drawers).setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ((ImageView) binding.counter).setImageResource(R.mipmap.eyes_open);
            }
            // Read after the mode change. setSelection with one index places a single caret there,
            // so any selected range collapses to its start.
            int cursor = ((EditText) binding.drawers).getSelectionStart();
            ((EditText) binding.drawers).setSelection(cursor);
            passwordVisible = !passwordVisible;
        } else if (v.getId() == R.id.tv_login_by_sms) {
            // Only closes this screen; no other screen is opened here.
            finish();
        } else if (v.getId() == R.id.wl_tv_forget_pwd) {
            // Opens the reset screen without finishing this one.
            openActivity(ForgetPwdActivity.class);
        }
    }
}
