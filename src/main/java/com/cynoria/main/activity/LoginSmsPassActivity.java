/*
 * Runs a login screen that switches between SMS-code and password login, with the current mode
 * held in isPasswordLogin. getViewBinding inflates the layout and stores the binding, which every
 * other method reads. onCreateNew enables edge-to-edge, registers an insets listener and takes the
 * login button. getInitData attaches the click listeners, one text watcher shared by the phone,
 * code and password fields, the clickable agreement sentence and the countdown timer.
 * updateLoginButtonState decides the button's state from the phone field, the field for the
 * current mode, and agreed. onClick switches modes, toggles password visibility, and validates and
 * sends either an SMS-code or a password login request.
 */
package com.cynoria.main.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.text.InputType;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.api.LoginApi;
import app.ui.binding.PanelBinding;
import app.media.SpanConfig;
import app.common2.AppHelper;
import app.mapengine.MapEngineUtils;
import app.login.ui.EditTextSelectionTask;
import app.login.ui.LoginCallback;
import app.login.ui.LoginSmsPassClickListener;
import util.AgreementTextHelper;

import com.google.android.material.search.MultiTextWatcher;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.main.R;
import com.cynoria.main.dto.LoginUserDTO;
import com.cynoria.user.activity.MultiActionListener;
import com.cynoria.user.activity.VerifyCodeCountDownTimer;
import com.cynoria.user.activity.ResponseDispatchCallback;

public class LoginSmsPassActivity extends BaseActivity {


    // 布尔标志，表示当前模式
    public boolean isPasswordLogin = false; // true 表示密码登录模式
    /**
     * Set inside getViewBinding. It must be non-null before onCreateNew reads binding.rootLayout
     * and binding.submitButton.
     */
    public PanelBinding binding;
    public static final int FLAG_NONE = 0;
    public VerifyCodeCountDownTimer countDownTimer;

    /**
     * Gates the button state in both modes, but onClick checks it only before a password login.
     */
    public boolean agreed = false; 
    public Button loginButton;
    /**
     * Records whether the password field is currently shown in plain text. The eye-icon branch of
     * onClick reads it and then flips it.
     */
    public boolean isPasswordVisible = false; // 密码默认隐藏


    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        EdgeToEdge.enable(this); // 启用 EdgeToEdge

        // Registers the insets listener on the root before the button is taken. Both calls need
        // binding already set.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, new androidx.constraintlayout.core.state.SystemBarsInsetsListener(18));
        loginButton = binding.submitButton;

    }

    @Override
    public final void getInitData() {
        ((RadioButton) binding.optionView).setOnClickListener(new LoginSmsPassClickListener(this,0));

        // One watcher is registered on all three inputs, so edits to the hidden mode's field reach
        // it as well.
        MultiTextWatcher textWatcher = new MultiTextWatcher(17,this);
        ((EditText) binding.rootFrame).addTextChangedListener(textWatcher);

        binding.inputText.addTextChangedListener(textWatcher);
        ((EditText) binding.extraView).addTextChangedListener(textWatcher);


        AgreementTextHelper.setClickableText(binding.titleText,
                "已阅读并同意《用户服务协议》及《隐私政策》",
                new MultiActionListener(18, this),
                new SpanConfig("《用户服务协议》",
                        ContextCompat.getColor(this, com.cynoria.common.R.color.color_00FF94)),
                new SpanConfig("《隐私政策》",
                        ContextCompat.getColor(this, com.cynoria.common.R.color.color_00FF94))
        );

        // Six views share listeners built with 1: the login button, the two views onClick restyles
        // on a mode switch, the view shown only in password mode, the eye icon and the header
        // layout.
        loginButton.setOnClickListener(new LoginSmsPassClickListener(this,1));
        binding.hintText.setOnClickListener(new LoginSmsPassClickListener(this,1));
        ((TextView) binding.actionView).setOnClickListener(new LoginSmsPassClickListener(this,1));
        ((TextView) binding.bodyView).setOnClickListener(new LoginSmsPassClickListener(this,1));
        binding.iconImage.setOnClickListener(new LoginSmsPassClickListener(this,1));
        binding.headerLayout.setOnClickListener(new LoginSmsPassClickListener(this,1));

        // Created here. onDestroy checks it for null before cancelling, so destruction before this
        // line is tolerated.
        countDownTimer = new VerifyCodeCountDownTimer(6, this);
        // The messageText view gets the only listener built with 2 on this screen.
        binding.messageText.setOnClickListener(new LoginSmsPassClickListener(this,2));

    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before super.onDestroy runs.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 更新登录按钮的状态
     */
    public final void updateLoginButtonState() {
        AppHelper.logInfo("updateLoginButtonState: " + agreed);

        // 获取手机号
       EditText edittext = (EditText) binding.rootFrame;
        // The phone field counts in both modes. Empty or whitespace-only text makes it blank.
        String phoneNumber = edittext.getText().toString();
        boolean isPhoneNumberEmpty = true;
        for (int i = 0; i < phoneNumber.length(); i++) {
            int codePoint = phoneNumber.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                isPhoneNumberEmpty = false;
                break;
            }
        }

        // Stays false unless the branch for the current mode finds its two fields non-blank and
        // agreed true.
        boolean shouldEnable = false;

        // Each mode reads only its own second field, so text left in the other mode's field has no
        // effect. For example, in password mode with phone "13812345678", a code typed earlier and
        // a blank password, the button is disabled.
        if(!isPasswordLogin){
            String verificationCode = binding.inputText.getText().toString();

            boolean isVerificationCodeEmpty = true;
            for (int i = 0; i < verificationCode.length(); i++) {
                int codePoint = verificationCode.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    isVerificationCodeEmpty = false;
                    break;
                }
            }

            // 判断按钮是否应该被启用
            shouldEnable = !isPhoneNumberEmpty && !isVerificationCodeEmpty && agreed;
        }
        else
        {

            String passWord = ((EditText) binding.extraView).getText().toString();

            // A password of only whitespace, such as "   ", counts as blank. " ab" does not, even
            // though it has a leading space.
            boolean isPassWordEmpty = true;
            for (int i = 0; i < passWord.length(); i++) {
                int codePoint = passWord.codePointAt(i);
                if (!Character.isWhitespace(codePoint)) {
                    isPassWordEmpty = false;
                    break;
                }
            }

            // 判断按钮是否应该被启用
            shouldEnable = !isPhoneNumberEmpty && !isPassWordEmpty && agreed;
        }

        // 设置按钮的可用状态和背景
        loginButton.setEnabled(shouldEnable);
        Drawable drawableLogin = ContextCompat.getDrawable(this,R.drawable.login_btn); // 可用背景
        // The disabled look uses login_btn2. The enabled look uses login_btn.
        Drawable drawableUnableLogin = ContextCompat.getDrawable(this, R.drawable.login_btn2); // 不可用背景

        loginButton.setBackground(shouldEnable ? drawableLogin : drawableUnableLogin);
        // The text colour follows the same flag, so the enabled and disabled looks always switch
        // together.
        loginButton.setTextColor(ContextCompat.getColor(this,shouldEnable ? com.cynoria.common.R.color.black_111111 : com.cynoria.common.R.color.black_silk_99_transparent));

    }

 

    @Override
    public final ViewBinding getViewBinding() {
        // The layout is inflated without a parent, and its root is cast to LinearLayout for the
        // binding.
        View view = getLayoutInflater().inflate(R.layout.activity_login_sms_pass, null, false);
        // id follows each lookup in turn, so the exception below names the first required view
        // found missing in this order.
        int id = R.id.btn_login;
        Button btnLogin = ViewBindings.findChildViewById(view, id);
        if (btnLogin != null) {
            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(view, id);
            if (etCode != null) {
                id = R.id.et_phone;
                EditText etPhone = ViewBindings.findChildViewById(view, id);
                if (etPhone != null) {
                    id = R.id.ll_back;
                    LinearLayout llBack = ViewBindings.findChildViewById(view, id);
                    if (llBack != null) {
                        id = R.id.ll_password;
                        LinearLayout llPassword = ViewBindings.findChildViewById(view, id);
                        if (llPassword != null) {
                            id = R.id.ll_sms_code;
                            LinearLayout llSmsCode = ViewBindings.findChildViewById(view, id);
                            if (llSmsCode != null) {
                                id = R.id.radio_selected_agreement;
                                RadioButton radioSelectedAgreement = ViewBindings.findChildViewById(view, id);
                                if (radioSelectedAgreement != null) {
                                    id = R.id.radio_selected_group;
                                    RadioGroup radioSelectedGroup = ViewBindings.findChildViewById(view, id);
                                    if (radioSelectedGroup != null) {
                                        id = R.id.tv_agreement_text;
                                        TextView tvAgreementText = ViewBindings.findChildViewById(view, id);
                                        if (tvAgreementText != null) {
                                            id = R.id.tv_get_code;
                                            TextView tvGetCode = ViewBindings.findChildViewById(view, id);
                                            if (tvGetCode != null) {
                                                id = R.id.tv_login_by_pass;
                                                TextView tvLoginByPass = ViewBindings.findChildViewById(view, id);
                                                if (tvLoginByPass != null) {
                                                    id = R.id.tv_login_by_sms;
                                                    TextView tvLoginBySms = ViewBindings.findChildViewById(view, id);
                                                    if (tvLoginBySms != null) {
                                                        id = R.id.wl_edit_pwd;
                                                        EditText wlEditPwd = ViewBindings.findChildViewById(view, id);
                                                        if (wlEditPwd != null) {
                                                            id = R.id.wl_img_show_pwd;
                                                            ImageView wlImgShowPwd = ViewBindings.findChildViewById(view, id);
                                                            if (wlImgShowPwd != null) {
                                                                id = R.id.wl_ll_agreement;
                                                                LinearLayout wlLlAgreement = ViewBindings.findChildViewById(view, id);
                                                                if (wlLlAgreement != null) {
                                                                    id = R.id.wl_tv_forget_pwd;
                                                                    TextView wlTvForgetPwd = ViewBindings.findChildViewById(view, id);
                                                                    if (wlTvForgetPwd != null) {
                                                                        // The result is both returned and kept in binding
                                                                        // for every later read.
                                                                        return binding = new PanelBinding((LinearLayout) view,
                                                                                btnLogin, etCode, etPhone, llBack, llPassword,
                                                                                llSmsCode, radioSelectedAgreement,
                                                                                radioSelectedGroup, tvAgreementText, tvGetCode,
                                                                                tvLoginByPass, tvLoginBySms, wlEditPwd,
                                                                                wlImgShowPwd, wlTvForgetPwd);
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
                }
            }
        }
        // For example, if wl_img_show_pwd is missing, id is still R.id.wl_img_show_pwd and its
        // resource name ends the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Branches on the clicked view's id. Ids not listed here fall through with no effect.
     */
    public void onClick(View v) {
        if(v.getId() == R.id.btn_login){


            // The phone text is read once and used by whichever mode branch runs.
            EditText phoneEditText = (EditText) binding.rootFrame;


            String phoneNumber = phoneEditText.getText().toString();


            // The flag picks both the checks and the endpoint: loginBySmsCode in SMS mode,
            // loginByPassword in password mode.
            if(!isPasswordLogin){
                EditText codeEditText = binding.inputText;
                String verificationCode = codeEditText.getText().toString();

                // 判断手机号码是否为空
                boolean isPhoneNumberEmpty = true;
                for (int i = 0; i < phoneNumber.length(); i++) {
                    int codePoint = phoneNumber.codePointAt(i);
                    if (!Character.isWhitespace(codePoint)) {
                        isPhoneNumberEmpty = false;
                        break;
                    }
                }

                // SMS-mode order: blank phone, phone format, blank code. Each failure shows its
                // toast and returns before the dialog opens.
                if (isPhoneNumberEmpty) {
                    MapEngineUtils.showToast(this, this.getString(R.string.phone_number_not_null));
                    return;
                }

                // 校验手机号
                if (!phoneNumber.matches("^[1][3-9]\\d{9}$")) {
                    // The pattern needs 11 digits, a leading 1 and a second digit from 3 to 9.
                    // "13812345678" passes and "1381234567" fails, as does any untrimmed input
                    // with spaces.
                    MapEngineUtils.showToast(this,this.getString(R.string.input_validate_phone) );
                    return;
                }


                // 判断验证码是否为空
                boolean isVerificationCodeEmpty = true;
                for (int i = 0; i < verificationCode.length(); i++) {
                    int codePoint = verificationCode.codePointAt(i);
                    if (!Character.isWhitespace(codePoint)) {
                        isVerificationCodeEmpty = false;
                        break;
                    }
                }
                if (isVerificationCodeEmpty) {
                    MapEngineUtils.showToast(this, this.getString(R.string.sms_code_not_null));
                    return;
                }
                // 所有验证通过，弹出加载对话框并发起登录请求
                this.showProgressDialog(this, this.getString(com.cynoria.common.R.string.login_loading));

                // The dialog is already showing when the call is queued with enqueue, and its
                // outcome goes to ResponseDispatchCallback with this activity, the DTO and 18.
                LoginApi loginApi = ApiManager.getApiService(this, LoginApi.class);
                LoginUserDTO loginUserDTO = new LoginUserDTO();
                loginUserDTO.setMobile(phoneNumber);
                loginUserDTO.setSmsCode(verificationCode);

                loginApi.loginBySmsCode(loginUserDTO).enqueue( new ResponseDispatchCallback(this,this,loginUserDTO,18));

            }
            else{
                String passWord = ((EditText) binding.extraView).getText().toString();

                // 判断手机号码是否为空
                boolean isPhoneNumberEmpty = true;
                // Password-mode order: blank phone, blank password, agreement. Here the phone gets
                // only the blank check, not the 11-digit pattern.
                for (int i = 0; i < phoneNumber.length(); i++) {
                    int codePoint = phoneNumber.codePointAt(i);
                    if (!Character.isWhitespace(codePoint)) {
                        isPhoneNumberEmpty = false;
                        break;
                    }
                }

                if (isPhoneNumberEmpty) {
                    MapEngineUtils.showToast(this, this.getString(R.string.phone_number_not_null));
                    return;
                }

                // 判断密码是否为空
                boolean isPassWordEmpty = true;
                for (int i = 0; i < passWord.length(); i++) {
                    int codePoint = passWord.codePointAt(i);
                    if (!Character.isWhitespace(codePoint)) {
                        isPassWordEmpty = false;
                        break;
                    }
                }

                if (isPassWordEmpty) {
                    MapEngineUtils.showToast(this, this.getString(R.string.password_not_null));
                    return;
                }

                // This is the one place onClick reads agreed. In SMS mode it affects only the
                // button state.
                if (!agreed) {
                    MapEngineUtils.showToast(this, this.getString(R.string.please_agree_protocol)  );
                    return;
                }
                 

                // 所有验证通过，弹出加载对话框并发起登录请求
                this.showProgressDialog(this, this.getString(com.cynoria.common.R.string.login_loading));

                LoginApi loginApi = ApiManager.getApiService(this, LoginApi.class);
                LoginUserDTO loginUserDTO = new LoginUserDTO();
                loginUserDTO.setMobile(phoneNumber);
                // Only the mobile number and password are set, and no SMS code.
                loginUserDTO.setPassword(passWord);



                // The result goes to LoginCallback with this activity and 1. The DTO is not passed
                // to the callback.
                loginApi.loginByPassword(loginUserDTO).enqueue( new LoginCallback(this,this,1));

            }
        }
        else if(v.getId() == R.id.tv_login_by_sms){
            // 短信验证码登录模式
            isPasswordLogin = false;
            ((TextView) binding.actionView).setBackground(ContextCompat.getDrawable(this,R.drawable.btn_login2));
            ((TextView) binding.actionView).setTextColor(ContextCompat.getColor(this,com.cynoria.common.R.color.black_111111));

            // The view styled here loses the highlight, taking a transparent background and white
            // text, while actionView above takes the btn_login2 highlight.
            binding.hintText.setBackground(ContextCompat.getDrawable(this,com.cynoria.common.R.color.transparent));
            binding.hintText.setTextColor(ContextCompat.getColor(this,com.cynoria.common.R.color.white));

            // SMS mode shows footerLayout and hides contentLayout and bodyView. The password
            // branch below does the reverse.
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            ((TextView) binding.bodyView).setVisibility(View.GONE);
            // Recomputed after the flag changes, because the enable rule reads a different second
            // field in each mode.
            updateLoginButtonState();
        }
        else if(v.getId() == R.id.tv_login_by_pass){

            // This mirrors the SMS branch: the highlight moves to hintText and the visibility of
            // the three views is swapped.
            isPasswordLogin = true; 
            binding.hintText.setBackground(ContextCompat.getDrawable(this,R.drawable.btn_login2));
            binding.hintText.setTextColor(ContextCompat.getColor(this,com.cynoria.common.R.color.black_111111));

            ((TextView) binding.actionView).setBackground(ContextCompat.getDrawable(this,com.cynoria.common.R.color.transparent));
            ((TextView) binding.actionView).setTextColor(ContextCompat.getColor(this,com.cynoria.common.R.color.white));

            binding.footerLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            ((TextView) binding.bodyView).setVisibility(View.VISIBLE);
            // Re-evaluated so the button now depends on the password field instead of the code
            // field.
            updateLoginButtonState();
        }
        else if(v.getId() == R.id.ll_back){
            // 返回按钮，关闭当前界面
            finish();
        }
        else if(v.getId() == R.id.wl_img_show_pwd){
            // 切换密码可见性
            int selectionStart = ((EditText) binding.extraView).getSelectionStart();
            // The selection is captured before setInputType, because changing the input type
            // resets the cursor.
            int selectionEnd = ((EditText) binding.extraView).getSelectionEnd();
            // 设置密码可见或隐藏
            if (isPasswordVisible) {
                ((EditText) binding.extraView).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // isPasswordVisible still holds the old state here. When it is true, the field
                // returns to masked input with the closed-eye icon. Otherwise it switches to
                // visible input with the open-eye icon.
                binding.iconImage.setImageResource(R.mipmap.eyes_close);
            } else {
                ((EditText) binding.extraView).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.iconImage.setImageResource(R.mipmap.eyes_open);
            }
             // The flag is flipped only after the input type changes, so it matches what the field
             // now shows. The task posted next carries the selection read before the change, and
             // it runs on the field's queue after this handler returns.
             isPasswordVisible = !isPasswordVisible;


            ((EditText) binding.extraView).post(new EditTextSelectionTask(this, selectionStart,selectionEnd,1));

        }
        else if(v.getId() == R.id.wl_tv_forget_pwd){
            // 忘记密码按钮，跳转到忘记密码页面
            openActivity(ForgetPwdActivity.class);
        }
    
    }

 

}
