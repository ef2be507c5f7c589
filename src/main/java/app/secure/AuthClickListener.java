package app.secure;

import android.content.Intent;
import android.view.View;

import com.cynoria.user.activity.secure.AccountSecureActivity;
import com.cynoria.user.activity.secure.RealNameAuthActivity;
import com.cynoria.user.R;

import app.download.ActionDispatcher;
import toast.ToastUtils;

/** The real-name row of the account screen: mode 0 (verified) says so, mode 1 opens verification. */
public final class AuthClickListener implements View.OnClickListener {
    public final ActionDispatcher dispatcher;
    public final int mode;

    public AuthClickListener(ActionDispatcher dispatcher, int mode) {
        this.dispatcher = dispatcher;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        AccountSecureActivity activity = (AccountSecureActivity) dispatcher.target;
        if (mode == 0) {
            ToastUtils.show(activity, activity.getString(R.string.real_name_authentication_registered));
        } else {
            activity.startActivity(new Intent(activity, RealNameAuthActivity.class));
        }
    }
}
