package com.cynoria.user.activity;

import android.content.Context;

import com.cynoria.common.network.RetrofitCallback;
import com.cynoria.user.R$string;
import app.mapengine.MapEngineUtils;

/**
 * Both modes handle errors the same way: hide the progress dialog and toast the server message on
 * the application context.
 */
public final class AnchorAuthCallback2 extends RetrofitCallback {
    public final int mode;
    public final AnchorAuthActivity activity;

    public AnchorAuthCallback2(AnchorAuthActivity anchorAuthActivity, Context context, int i) {
        super(context);
        this.mode = i;
        this.activity = anchorAuthActivity;
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onError(int i, Object obj, String str) {
        switch (this.mode) {
            case 0:
                String str2 = (String) obj;
                int i2 = AnchorAuthActivity.REQUEST_CODE;
                this.activity.hideProgressDialog();
                MapEngineUtils.showToast(this.activity.getApplicationContext(), str);
                return;
            default:
                String str3 = (String) obj;
                int i3 = AnchorAuthActivity.REQUEST_CODE;
                this.activity.hideProgressDialog();
                MapEngineUtils.showToast(this.activity.getApplicationContext(), str);
                return;
        }
    }

    @Override // com.cynoria.common.network.RetrofitCallback
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                String str = (String) obj;
                int i = AnchorAuthActivity.REQUEST_CODE;
                this.activity.hideProgressDialog();
                // Mode 0 hides the dialog first and then posts the result string to the UI thread.
                this.activity.runOnUiThread(new androidx.constraintlayout.motion.widget.a_2(9, this, str));
                return;
            default:
                String str2 = (String) obj;
                MapEngineUtils.showToast(this.activity.getApplicationContext(), this.activity.getString(R$string.real_name_authentication_success));
                // step is set to 3 before updateStepView, so the view reflects the new step.
                this.activity.step = 3;
                this.activity.updateStepView();
                return;
        }
    }
}
