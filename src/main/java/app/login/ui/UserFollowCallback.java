/*
 * Handles the reply to a follow request made from a user's home page. In mode 0, a success toasts
 * the localized follow-success string and then reopens the home page for the stored User. Any
 * other mode reopens the page without a toast. Errors in every mode only toast the server message
 * and leave the page as it is.
 */
package app.login.ui;

import android.content.Context;

import com.cynoria.common.R;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.main.activity.UserHomeActivity;

import app.mapengine.MapEngineUtils;

public final class UserFollowCallback extends RetrofitCallback<String> {

    public final int mode;
    public final UserHomeActivity activity;
    public final User user;

    public UserFollowCallback(UserHomeActivity activity, Context context, User user, int requestCode) {
        super(context);
        this.mode = requestCode;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onSuccess(String result) {
        String text = result;
        UserHomeActivity self = activity;
        User user = this.user;
        switch (this.mode) {
            case 0: {
                String followText = result;
                int index = UserHomeActivity.DEFAULT_INDEX;
                MapEngineUtils.showToast(self, self.getString(R.string.follow_success));
                // The numeric id is turned into a String because openUserHome takes it in that
                // form; the User given at construction decides which page opens.
                self.openUserHome(String.valueOf(user.getId()));
                return;
            }
            default: {
                int index = UserHomeActivity.DEFAULT_INDEX;
                self.openUserHome(String.valueOf(user.getId()));
                return;
            }
        }
    }

    @Override
    public void onError(int code, String result, String message) {
        String text = result;
        UserHomeActivity self = activity;
        switch (this.mode) {
            case 0: {
                MapEngineUtils.showToast(self, message);
                return;
            }
            default: {
                MapEngineUtils.showToast(self, message);
                return;
            }
        }
    }
}
