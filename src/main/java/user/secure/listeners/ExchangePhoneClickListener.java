/*
 * Handles three buttons on the phone change screen, chosen by the action index: resetting the
 * entry area, requesting an SMS code for the new number, and submitting that number with its code.
 * Both requests read newPhone, mobile and verifyCode directly from the activity. Replies go to
 * ExchangePhoneCallback, with action 0 for the code and 1 for the submit. Whether the current
 * mobile is empty decides between bind and change, both for the SMS scene type and for the
 * endpoint called.
 */
package user.secure.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.UserApiService;

import app.mapengine.MapEngineUtils;
import app.network.api.AppApi;

import com.cynoria.common.network.ApiManager;
import com.cynoria.user.R;
import com.cynoria.user.activity.secure.ExchangePhoneActivity;

import java.util.HashMap;

public final class ExchangePhoneClickListener
        implements View.OnClickListener {
    public final int action;
    public final ExchangePhoneActivity activity;

    public ExchangePhoneClickListener(ExchangePhoneActivity exchangePhoneActivity, int action) {
        this.action = action;
        this.activity = exchangePhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        ExchangePhoneActivity exchangePhoneActivity = this.activity;
        switch (this.action) {
            // Hides the middle view, shows the upload trigger and clears both edit fields, so
            // entry starts over.
            case 0:
                ((LinearLayout) exchangePhoneActivity.binding.middleView).setVisibility(View.GONE);
                ((LinearLayout) exchangePhoneActivity.binding.uploadTrigger).setVisibility(View.VISIBLE);
                ((EditText) exchangePhoneActivity.binding.prefs).setText("");
                ((EditText) exchangePhoneActivity.binding.uploadState).setText("");
                return;
            case 1:
                // Only react while the button shows its idle label, not during the countdown
                if (exchangePhoneActivity.getString(R.string.get_verify_code).contentEquals(((TextView) exchangePhoneActivity.binding.firstText).getText())) {
                    // An empty number is caught before the format check, so it gets its own
                    // prompt.
                    if (exchangePhoneActivity.newPhone.isEmpty()) {
                        MapEngineUtils.showToast(exchangePhoneActivity.getApplicationContext(), exchangePhoneActivity.getString(R.string.input_mobile));
                        return;
                    } else if (!exchangePhoneActivity.newPhone.matches("^[1][3-9]\\d{9}$")) {
                        MapEngineUtils.showToast(exchangePhoneActivity.getApplicationContext(), exchangePhoneActivity.getString(R.string.phone_number_format));
                        return;
                    } else {
                        exchangePhoneActivity.showProgressDialog(exchangePhoneActivity, "正在发送验证码...");
                        AppApi appApi = ApiManager.getApiService(exchangePhoneActivity, AppApi.class);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("mobile", exchangePhoneActivity.newPhone);
                        // Scene type 4 is sent when no mobile is on file, and 5 when one exists.
                        params.put("sceneType", exchangePhoneActivity.mobile.isEmpty() ? 4 : 5);
                        // ExchangePhoneCallback with action 0 hides the progress dialog shown
                        // above, on success and on error.
                        appApi.sendSmsCode(params).enqueue(new ExchangePhoneCallback(exchangePhoneActivity, exchangePhoneActivity, 0));
                        return;
                    }
                } else {
                    return;
                }
            // Every action other than 0 and 1 submits.
            default:
                // Stops the countdown and restores the idle label before submitting.
                exchangePhoneActivity.countdownTimer.cancel();
                ((TextView) exchangePhoneActivity.binding.firstText).setText(R.string.get_verify_code);
                UserApiService userApiService = ApiManager.getApiService(exchangePhoneActivity, UserApiService.class);
                HashMap<String, Object> params = new HashMap<>();
                params.put("mobile", exchangePhoneActivity.newPhone);
                params.put("code", exchangePhoneActivity.verifyCode);
                // An empty mobile leads to bindMobile, otherwise changeMobile is called. Both get
                // the same mobile and code map, and both reply to action 1.
                if (exchangePhoneActivity.mobile.isEmpty()) {
                    userApiService.bindMobile(params).enqueue(new ExchangePhoneCallback(exchangePhoneActivity, exchangePhoneActivity, 1));
                } else {
                    userApiService.changeMobile(params).enqueue(new ExchangePhoneCallback(exchangePhoneActivity, exchangePhoneActivity, 1));
                }
                return;
        }
    }
}
