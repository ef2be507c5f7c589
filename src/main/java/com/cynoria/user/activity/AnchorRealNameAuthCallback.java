/*
 * Reacts to the result of a network call started from AnchorAuthActivity, with mode choosing the
 * reaction. An error in either mode hides the progress dialog and toasts the server message. On
 * success, mode 0 hides the dialog and posts the returned string to the UI thread. Any other mode
 * toasts a success message, sets the activity's step to 3 and redraws the step view.
 */
package com.cynoria.user.activity;

import android.content.Context;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.R$string;
import app.mapengine.MapEngineUtils;

public final class AnchorRealNameAuthCallback extends RetrofitCallback {
    /**
     * 0 selects the first branch of each handler, and every other value takes the default branch.
     */
    public final int mode;
    public final AnchorAuthActivity activity;

    public AnchorRealNameAuthCallback(AnchorAuthActivity anchorAuthActivity, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.activity = anchorAuthActivity;
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onError(int code, Object result, String message) {
        // Both branches react in the same way: the dialog is hidden first, then the server's
        // message is shown as a toast.
        switch (this.mode) {
            case 0:
                String text = (String) result;
                int requestCode = AnchorAuthActivity.REQUEST_CODE;
                this.activity.hideProgressDialog();
                MapEngineUtils.showToast(this.activity.getApplicationContext(), message);
                return;
            default:
                String defaultText = (String) result;
                int defaultRequestCode = AnchorAuthActivity.REQUEST_CODE;
                this.activity.hideProgressDialog();
                MapEngineUtils.showToast(this.activity.getApplicationContext(), message);
                return;
        }
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onSuccess(Object result) {
        switch (this.mode) {
            case 0:
                String text = (String) result;
                int requestCode = AnchorAuthActivity.REQUEST_CODE;
                this.activity.hideProgressDialog();
                // The result string and this callback go into a PostedDataTask built with 9 as its
                // first argument, and runOnUiThread runs that task on the main thread.
                this.activity.runOnUiThread(new androidx.constraintlayout.motion.widget.PostedDataTask(9, this, text));
                return;
            default:
                String defaultText = (String) result;
                MapEngineUtils.showToast(this.activity.getApplicationContext(), this.activity.getString(R$string.real_name_authentication_success));
                // Step is set before updateStepView, so the redraw reflects step 3.
                this.activity.step = 3;
                this.activity.updateStepView();
                return;
        }
    }
}
