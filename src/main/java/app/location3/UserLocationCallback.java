/*
 * Handles server replies for user-location and user-info requests, chosen by kind, by logging or
 * storing them. Kind 0 serves the location upload made by LocationResultHandler: a success calls
 * MiscUtils.requestAppConfig, and an error is only logged. Other kinds treat the result as a User,
 * log it, and save its Gson JSON through SpUtils.
 */
package app.location3;

import android.content.Context;

import com.google.gson.Gson;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.RetrofitCallback;

import app.common2.AppHelper;
import app.utils.MiscUtils;
import prefs.SpUtils;

public final class UserLocationCallback extends RetrofitCallback {
    public final Context context;
    public final int kind;

    public UserLocationCallback(Context superContext, Context context, int kind) {
        super(superContext);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onError(int code, Object result, String message) {
        switch (kind) {
            case 0 -> {
                final String s = (String) result;
                // Log warning message
                AppHelper.logWarn(message);
            }
            default -> {
                final User user = (User) result;
                AppHelper.logWarn(message);
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0 -> {
                // Kind 0 requires the reply body to be a String or null; any other type fails this
                // cast before the config request is made.
                final String s = (String) result;
                AppHelper.logInfo("updateUserLocation success");
                // 重新获取配置
                MiscUtils.requestAppConfig(context);
            }
            default -> {
                final User user = (User) result;
                AppHelper.logInfo("User Info: " + user);
                // Convert user object to JSON and store it
                String userJson = new Gson().toJson(user);
                SpUtils.saveUserInfo(context, userJson);
            }
        }
    }

}
