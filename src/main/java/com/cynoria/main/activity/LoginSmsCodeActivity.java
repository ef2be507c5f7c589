/*
 * Runs the SMS-code login screen. getViewBinding inflates the layout, fails fast if any required
 * view is missing, and stores the result in binding. onCreateNew and getInitData both read
 * binding, so it must be set before they run. onCreateNew takes the login button from binding.
 * getInitData attaches the click listeners, one text watcher shared by the two inputs, the
 * clickable agreement sentence and the countdown timer. updateLoginButtonState enables the button
 * only when the phone and code fields each hold a non-whitespace character and agreed is true.
 * onClick validates the inputs and queues an SMS-code login request, or opens the password-login
 * screen. saveDeviceId stores a device identifier and is called from the result handler for
 * permission request 1001.
 */
package com.cynoria.main.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.api.LoginApi;
import app.kickout.KickOutBanWordsItemBinding;
import app.common2.AppHelper;
import app.login.ui.LoginSmsCodeClickListener;
import app.media.SpanConfig;
import app.mapengine.MapEngineUtils;
import util.AgreementTextHelper;
import prefs.SpUtils;

import com.google.android.material.search.MultiTextWatcher;
import com.cynoria.common.BaseActivity;
import com.cynoria.common.network.ApiManager;
import com.cynoria.main.R;
import com.cynoria.main.dto.LoginUserDTO;
import com.cynoria.user.activity.MultiActionListener;
import com.cynoria.user.activity.VerifyCodeCountDownTimer;
import com.cynoria.user.activity.ResponseDispatchCallback;

public class LoginSmsCodeActivity extends BaseActivity {

    /**
     * Read only by updateLoginButtonState, which cannot enable the button while this is false.
     * Nothing in this class sets it, and onClick does not check it before sending.
     */
    public boolean agreed = false;
    public static final int FLAG_NONE = 0;
    /**
     * Assigned inside getViewBinding and read by every other method, so it is null until
     * getViewBinding has returned.
     */
    public KickOutBanWordsItemBinding binding;
    /**
     * Taken from binding in onCreateNew. updateLoginButtonState changes its enabled state,
     * background and text colour together.
     */
    public Button loginButton;
    /**
     * Created in getInitData and cancelled in onDestroy without a null check.
     */
    public VerifyCodeCountDownTimer countDownTimer;

    @Override
    public final void onCreateNew(Bundle savedInstanceState) {
        // The next line needs binding already set by getViewBinding, and it casts
        // binding.transform to Button.
        EdgeToEdge.enable(this); // 启用 EdgeToEdge
        loginButton = (Button) binding.transform;
    }

    @Override
    public final void getInitData() {

        ((RadioButton) binding.paintPool).setOnClickListener(new LoginSmsCodeClickListener(this,0));

        // One watcher instance is registered on both fields, so an edit to either field reaches
        // the same object.
        MultiTextWatcher textWatcher = new MultiTextWatcher(16,this);
        ((EditText) binding.videoItem).addTextChangedListener(textWatcher);
        ((EditText) binding.pool).addTextChangedListener(textWatcher);

        // Both SpanConfig texts appear word for word in the sentence, so any change to the
        // sentence's wording has to be made in them too.
        AgreementTextHelper.setClickableText((TextView) binding.drawers,
                "已阅读并同意《用户服务协议》及《隐私政策》",
                new MultiActionListener(17, this),
                new SpanConfig("《用户服务协议》", Color.parseColor("#FF1B66")),
                new SpanConfig("《隐私政策》", Color.parseColor("#FF1B66"))
        );
        // This button and the two text views below get listeners built with 1. The agreement
        // radio's listener uses 0 and the counter view's listener uses 2.
        loginButton.setOnClickListener(new LoginSmsCodeClickListener(this,1));
        ((TextView) binding.matrixValues).setOnClickListener(new LoginSmsCodeClickListener(this,1));
        ((TextView) binding.owner).setOnClickListener(new LoginSmsCodeClickListener(this,1));


        // This is the instance onDestroy cancels, so getInitData must run before the activity is
        // destroyed.
        countDownTimer = new VerifyCodeCountDownTimer(5, this);
        ((TextView) binding.counter).setOnClickListener(new LoginSmsCodeClickListener(this,2));
    }

    /**
     * Chooses an identifier by API level and always ends with SpUtils.put under "device_id". On Q
     * and later it uses Build.getSerial. On O to P it uses Build.SERIAL and falls back to the
     * Android ID when that reads "unknown". Below O it uses Build.SERIAL as is.
     */
    public final void saveDeviceId() {
        String deviceId = "unknown"; // 默认值
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Build.getSerial throws SecurityException when the app lacks the
                        // permission it needs. The inner catch then stores the Android ID instead.
                        deviceId = Build.getSerial();
                    } else {
                        deviceId = Build.SERIAL;
                        // 如果Build.SERIAL返回unknown，使用备用标识
                        if (deviceId.equals("unknown")) {
                            deviceId = com.bumptech.glide.SharedUtils.androidId(this);
                        }
                    }
                } catch (SecurityException e) {
                    // 如果权限被拒绝，使用备用标识
                    deviceId = com.bumptech.glide.SharedUtils.androidId(this);
                }
            } else {
                deviceId = Build.SERIAL; // Android 8.0 以下版本
            }
        } catch (Exception e) {
            // 获取失败时保留当前值
        }

        // If an exception other than SecurityException escapes, the outer catch keeps whatever
        // value deviceId held last, which is "unknown" if nothing was assigned.
        SpUtils.put(this, "device_id", deviceId);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled. Other codes reach only super.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveDeviceId();
            } else {
                // An identifier is still saved when the permission is denied, through the
                // fallbacks in saveDeviceId, and then the toast reports the denial.
                saveDeviceId();
                // 用户拒绝了权限
                MapEngineUtils.showToast(this, "设备权限被拒绝，可能影响账户安全功能");
            }
        }
    }

    /**
     * 更新登录按钮的状态
     */
    public final void updateLoginButtonState() {
        AppHelper.logInfo("updateLoginButtonState: " + agreed);

        // 获取手机号和验证码
        String phoneNumber = ((EditText) binding.videoItem).getText().toString();
        String verificationCode = ((EditText) binding.pool).getText().toString();

        boolean isPhoneNumberEmpty = true;
        boolean isVerificationCodeEmpty = true;

        // A field is blank when it is empty or every character is whitespace. For example, "   "
        // is blank and " 1" is not. The loop stops at the first non-whitespace code point.
        for (int i = 0; i < phoneNumber.length(); i++) {
            int codePoint = phoneNumber.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                isPhoneNumberEmpty = false;
                break;
            }
        }

        for (int i = 0; i < verificationCode.length(); i++) {
            int codePoint = verificationCode.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                isVerificationCodeEmpty = false;
                break;
            }
        }

        // 判断按钮是否应该被启用
        boolean shouldEnable = !isPhoneNumberEmpty && !isVerificationCodeEmpty && agreed;

        // 设置按钮的可用状态和背景
        loginButton.setEnabled(shouldEnable);
        // Both drawables are loaded on every call, and only the one matching shouldEnable is
        // applied.
        Drawable drawableLogin = ContextCompat.getDrawable(this,R.drawable.login_btn); // 可用背景
        Drawable drawableUnableLogin = ContextCompat.getDrawable(this, R.drawable.login_btn_unable); // 不可用背景

        loginButton.setBackground(shouldEnable ? drawableLogin : drawableUnableLogin);
        loginButton.setTextColor(ContextCompat.getColor(this,shouldEnable ? com.cynoria.common.R.color.white : com.cynoria.common.R.color.gray_8F8F8F));


    }
 

    @Override
    public final ViewBinding getViewBinding() {
        // The layout is inflated without a parent. Its root is cast to LinearLayout when the
        // binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_login_sms_code, null, false);
        // id always holds the last ID looked up, so when a lookup returns null the exception below
        // names exactly that view.
        int id = R.id.btn_login;
        Button btnLogin = ViewBindings.findChildViewById(view, id);
        if (btnLogin != null) {
            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(view, id);
            if (etCode != null) {
                id = R.id.et_phone;
                EditText etPhone = ViewBindings.findChildViewById(view, id);
                if (etPhone != null) {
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
                                    id = R.id.tv_login_by_pwd;
                                    TextView tvLoginByPwd = ViewBindings.findChildViewById(view, id);
                                    if (tvLoginByPwd != null) {
                                        id = R.id.tv_not_get_code;
                                        TextView tvNotGetCode = ViewBindings.findChildViewById(view, id);
                                        if (tvNotGetCode != null) {
                                            id = R.id.wl_fl_space;
                                            FrameLayout wlFlSpace = ViewBindings.findChildViewById(view, id);
                                            if (wlFlSpace != null) {
                                                id = R.id.wl_ll_agreement;
                                                LinearLayout wlLlAgreement = ViewBindings.findChildViewById(view, id);
                                                if (wlLlAgreement != null) {
                                                    id = R.id.wl_ll_edit_code;
                                                    LinearLayout wlLlEditCode = ViewBindings.findChildViewById(view, id);
                                                    if (wlLlEditCode != null) {
                                                        // The binding is returned and also kept in the
                                                        // binding field that the rest of the class reads.
                                                        return binding = new KickOutBanWordsItemBinding((LinearLayout) view,
                                                                btnLogin, etCode, etPhone, radioSelectedAgreement,
                                                                radioSelectedGroup, tvAgreementText, tvGetCode,
                                                                tvLoginByPwd, tvNotGetCode, 8);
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
        // For example, if et_code is absent, id is still R.id.et_code and the message ends with
        // that view's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Branches on the clicked view's id: login, open the password screen, or show a hint toast.
     * Any other id does nothing.
     */
    public void onClick(View v) {

        if(v.getId() == R.id.btn_login){
            EditText phoneEditText = (EditText) binding.videoItem;
            EditText codeEditText = (EditText) binding.pool;


            String phoneNumber = phoneEditText.getText().toString();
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

            // The checks run in order: blank phone, phone format, blank code. The first failure
            // shows its toast and returns before any dialog or request.
            if (isPhoneNumberEmpty) {
                MapEngineUtils.showToast(this, this.getString(R.string.phone_number_not_null));
                return;
            }

            // 校验手机号
            if (!phoneNumber.matches("^[1][3-9]\\d{9}$")) {
                // The pattern needs exactly 11 digits, a leading 1 and a second digit from 3 to 9.
                // "13812345678" passes, while "12812345678" and "1381234567" fail. The text is not
                // trimmed, so surrounding spaces also fail.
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

            // The progress dialog is already showing here. enqueue runs the call asynchronously,
            // and its outcome goes to ResponseDispatchCallback with this activity, the DTO and 17.
            LoginApi loginApi = ApiManager.getApiService(this, LoginApi.class);
            LoginUserDTO loginUserDTO = new LoginUserDTO();
            loginUserDTO.setMobile(phoneNumber);
            loginUserDTO.setSmsCode(verificationCode);

            loginApi.loginBySmsCode(loginUserDTO).enqueue( new ResponseDispatchCallback(this,this,loginUserDTO,17));

        }
        else if(v.getId() == R.id.tv_login_by_pwd){
            // The new screen starts without finishing this one, so going back returns here.
            startActivity(new Intent(this, LoginPhoneActivity.class));
        }
        else if(v.getId() == R.id.tv_not_get_code){
            MapEngineUtils.showToast(this, this.getString(R.string.not_get_sms_code_contact_service));
        }

    }



    @Override
    public final void onDestroy() {
        // Cancels after super.onDestroy. The timer must already exist, which getInitData ensures.
        super.onDestroy();
        // 取消定时器
        countDownTimer.cancel();
    }

}
