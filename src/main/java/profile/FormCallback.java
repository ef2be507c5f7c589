/*
 * Handles the server reply to the two requests that FormClickListener sends for ApplyFragment:
 * mode 0 for the SMS code and any other mode for the family creation form. On success it shows a
 * fixed toast and then either starts the resend countdown or closes the activity; on error it
 * shows the server's message.
 */
package profile;

import android.content.Context;

import com.cynoria.common.network.RetrofitCallback;

import app.mapengine.MapEngineUtils;

/**
 * 公会申请表单的请求回调
 */
public final class FormCallback extends RetrofitCallback {
    public final int mode;
    public final ApplyFragment fragment;

    public FormCallback(ApplyFragment fragment, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object data) {
        switch (this.mode) {
            case 0:
                MapEngineUtils.showToast(fragment.requireActivity(), "发送验证码成功！");

                // 开始倒计时
                fragment.countDownTimer.start();
                break;
            default:
                MapEngineUtils.showToast(fragment.getContext(), "提交成功，等待审核！");
                // Finishing the host activity ends the application flow once the submit is
                // accepted.
                fragment.requireActivity().finish();
        }
    }

    @Override
    public final void onError(int code, Object data, String message) {
        switch (this.mode) {
            case 0:
                MapEngineUtils.showToast(fragment.requireActivity(), message);
                break;
            default:
                MapEngineUtils.showToast(fragment.getContext(), message);
        }
    }
}
