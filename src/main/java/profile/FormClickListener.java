/*
 * Handles clicks on the family application form in ApplyFragment: mode 0 requests an SMS
 * verification code for the entered mobile, and any other mode validates every form field and
 * submits them. Both modes read their values straight from fields of the fragment and send a
 * HashMap body through ApiManager, with a FormCallback of the matching mode handling the reply.
 */
package profile;

import android.view.View;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;

import java.util.HashMap;

import api.FamilyApi;
import app.mapengine.MapEngineUtils;
import app.network.api.AppApi;

/**
 * 公会申请表单的点击监听器
 */
public final class FormClickListener implements View.OnClickListener {
    public final int mode;
    public final ApplyFragment fragment;

    public FormClickListener(ApplyFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The code is requested only while the button's text equals the get_verify_code
                // string; with any other text the click does nothing.
                if (this.fragment.binding.sendCodeText.getText().toString().equals(this.fragment.getString(R.string.get_verify_code))) {
                    if (this.fragment.mobile.isEmpty()) {
                        MapEngineUtils.showToast(this.fragment.requireActivity(), this.fragment.getString(R.string.input_mobile));
                    } else if (!this.fragment.mobile.matches("^[1][3-9]\\d{9}$")) {
                        MapEngineUtils.showToast(this.fragment.requireActivity(), this.fragment.getString(R.string.phone_number_format));
                    } else {
                        AppApi apiService = ApiManager.getApiService(this.fragment.requireActivity(), AppApi.class);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("mobile", this.fragment.mobile);
                        map.put("sceneType", 7);
                        apiService.sendSmsCode(map).enqueue(new FormCallback(
                                this.fragment,
                                this.fragment.requireActivity(),
                                0
                        ));
                        // The countdown starts as soon as the request is queued, without waiting
                        // for the reply.
                        this.fragment.countDownTimer.start();
                    }
                }
                break;
            default:
                // Each failing check below overwrites `errorMessage`, so when several fields fail
                // only the last failing check's message is shown; for example, a blank family name
                // together with a blank smsCode shows the verification code message.
                String errorMessage = "";
                // 校验字段
                // 校验family_name
                if (isBlank(this.fragment.familyName)) {
                    errorMessage = "请先输入公会名称！";
                }
                // 校验wechat_no
                if (isBlank(this.fragment.wechatNo)) {
                    errorMessage = "请先输入微信名称！";
                }
                // 校验cooperation_platform
                if (isBlank(this.fragment.cooperationPlatform)) {
                    errorMessage = "请先输入其他平台名称！";
                }
                // 校验 mobile
                if (isBlank(this.fragment.mobile)) {
                    errorMessage = "请先输入手机号！";
                }
                // This check also runs when mobile is blank, and a blank mobile never matches, so
                // for a blank mobile this message replaces the previous one.
                if (!this.fragment.mobile.matches("^[1][3-9]\\d{9}$")) {
                    errorMessage = "请输入有效的手机号！";
                }
                // 校验 smsCode
                if (isBlank(this.fragment.smsCode)) {
                    errorMessage = "请先输入验证码！";
                }

                // The request goes out only if no check above assigned a message.
                if (!isBlank(errorMessage)) {
                    MapEngineUtils.showToast(this.fragment.getContext(), errorMessage);
                } else {
                    FamilyApi apiService = ApiManager.getApiService(this.fragment.getContext(), FamilyApi.class);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("familyName", this.fragment.familyName);
                    map.put("wechatNo", this.fragment.wechatNo);
                    map.put("cooperationPlatform", this.fragment.cooperationPlatform);
                    map.put("mobile", this.fragment.mobile);
                    map.put("smsCode", this.fragment.smsCode);
                    // The reply goes to FormCallback mode 1, which on success shows a toast and
                    // finishes the activity.
                    apiService.createFamily(map).enqueue(new FormCallback(
                            this.fragment,
                            this.fragment.getContext(),
                            1
                    ));
                }
                break;
        }
    }

    // 按 Character.isWhitespace 判断字符串是否全为空白字符
    private static boolean isBlank(String text) {
        // Walks by code point, stepping by Character.charCount, so a surrogate pair is tested as
        // one character; a zero-length string returns true and a null argument throws
        // NullPointerException at length().
        int length = text.length();
        int index = 0;
        while (index < length) {
            int codePoint = text.codePointAt(index);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
            index += Character.charCount(codePoint);
        }
        return true;
    }
}
