/*
 * Adapts a RetrofitCallback reply for a user request to a UserCallback, always delivering it
 * through the Activity's UI thread with the dispatch runnables. Kind 0 also converts the User to
 * JSON with Gson and saves it through SpUtils before notifying; other kinds only log and notify.
 * context must be an Activity, or the cast fails when a reply arrives.
 */
package app.location3;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.RetrofitCallback;

import app.common2.AppHelper;
import prefs.SpUtils;

public final class UserInfoCallback extends RetrofitCallback {
    public final UserCallback callback;
    public final Context context;
    public final int kind;
    public UserInfoCallback(Context superContext, Context context, UserCallback callback, int kind) {
        super(superContext);
        this.kind = kind;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onError(int code, Object result, String message) {
        // Both branches post only the message through ErrorDispatchRunnable; code and result are
        // not passed to the callback.
        switch (kind) {
            case 0 -> {
                final User user = (User) result;
                ((Activity) context).runOnUiThread(new ErrorDispatchRunnable(callback, message, 0));
            }
            default -> {
                final User user = (User) result;
                ((Activity) context).runOnUiThread(new ErrorDispatchRunnable(callback, message, 2));
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 0 -> {
                final User user = (User) result;
                AppHelper.logInfo("User Info: " + user);

                // Save user data to local storage
                String userJson = new Gson().toJson(user);
                // The save runs on the calling thread before the UI post, so the stored copy is
                // already in place when onSuccess runs.
                SpUtils.saveUserInfo(context, userJson);

                // Ensure the callback is called on the main thread
                ((Activity) context).runOnUiThread(new SuccessDispatchRunnable(callback, user, 0));  // Return the user data
            }
            default -> {
                final User user = (User) result;
                AppHelper.logInfo("User Info: " + user);
                ((Activity) context).runOnUiThread(new SuccessDispatchRunnable(callback, user, 2));  // Return the user data
            }
        }
    }

}
