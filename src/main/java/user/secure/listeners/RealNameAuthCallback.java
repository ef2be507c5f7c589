/*
 * Receives the responses to the requests made from RealNameAuthActivity and turns them into UI
 * updates on that activity. Any error hides the progress dialog and toasts the server message. On
 * success, action 0 hides the dialog and passes the response, as a String, to a task run on the UI
 * thread. Other actions toast success and then run a different UI-thread task.
 */
package user.secure.listeners;

import android.content.Context;

import app.mapengine.MapEngineUtils;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.R;
import com.cynoria.user.activity.secure.RealNameAuthActivity;

public final class RealNameAuthCallback extends RetrofitCallback {
    public final int action;
    public final RealNameAuthActivity activity;

    public RealNameAuthCallback(RealNameAuthActivity activity, Context context, int action) {
        super(context);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onError(int code, Object data, String message) {
        RealNameAuthActivity activity = this.activity;
        activity.hideProgressDialog();
        MapEngineUtils.showToast(activity.getApplicationContext(), message);
    }

    @Override
    public final void onSuccess(Object data) {
        RealNameAuthActivity activity = this.activity;
        // Success is split by action; error handling is the same for every action.
        switch (this.action) {
            case 0:
                activity.hideProgressDialog();
                // The result is cast to String, so a non-string body for action 0 throws
                // ClassCastException here.
                activity.runOnUiThread(new androidx.constraintlayout.motion.widget.PostedDataTask(13, this, (String) data));
                return;
            default:
                MapEngineUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.real_name_authentication_success));
                // This task is given only this callback, with no response data.
                activity.runOnUiThread(new androidx.constraintlayout.helper.widget.PostedTask(29, this));
                return;
        }
    }
}
