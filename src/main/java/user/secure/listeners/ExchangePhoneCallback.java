/*
 * Handles the network responses for the phone change screen. Action 0 is the SMS code request, and
 * any other action is the bind or change submit. On error it toasts the server message. On a
 * successful code request it starts the activity's countdown. On a successful submit it returns
 * RESULT_OK with authStatus set to SUCCESS and closes the screen, which is the pair
 * AccountSecureResultCallback checks for.
 */
package user.secure.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.mapengine.MapEngineUtils;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.R;
import com.cynoria.user.activity.secure.ExchangePhoneActivity;

public final class ExchangePhoneCallback
        extends RetrofitCallback {
    public final int action;
    public final ExchangePhoneActivity activity;

    public ExchangePhoneCallback(ExchangePhoneActivity exchangePhoneActivity, Context context, int action) {
        super(context);
        this.action = action;
        this.activity = exchangePhoneActivity;
    }

    @Override
    public final void onError(int code, Object result, String message) {
        ExchangePhoneActivity exchangePhoneActivity = this.activity;
        switch (this.action) {
            case 0:
                // The code request's progress dialog is hidden here, whatever the error.
                exchangePhoneActivity.hideProgressDialog();
                MapEngineUtils.showToast(exchangePhoneActivity, message);
                return;
            default:
                // The submit error path toasts through the application context and does not call
                // hideProgressDialog.
                MapEngineUtils.showToast(exchangePhoneActivity.getApplicationContext(), message);
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ExchangePhoneActivity exchangePhoneActivity = this.activity;
        switch (this.action) {
            case 0:
                exchangePhoneActivity.hideProgressDialog();
                MapEngineUtils.showToast(exchangePhoneActivity, "发送验证码成功！");
                // The countdown starts only once the server confirms the code was sent, not when
                // the request is queued.
                exchangePhoneActivity.countdownTimer.start();
                return;
            default:
                ((TextView) exchangePhoneActivity.binding.firstText).setText(exchangePhoneActivity.getString(R.string.get_verify_code));
                // An empty current mobile means no number was on file, so the toast reports
                // binding rather than changing. This matches the bind-or-change choice in
                // ExchangePhoneClickListener.
                MapEngineUtils.showToast(exchangePhoneActivity.getApplicationContext(), exchangePhoneActivity.mobile.isEmpty() ? "绑定手机号成功" : "更换手机号成功");
                Intent intent = new Intent();
                // RESULT_OK together with authStatus SUCCESS is what AccountSecureResultCallback
                // treats as success before it refreshes default info.
                intent.putExtra("authStatus", "SUCCESS");
                exchangePhoneActivity.setResult(Activity.RESULT_OK, intent);
                exchangePhoneActivity.finish();
                return;
        }
    }
}
