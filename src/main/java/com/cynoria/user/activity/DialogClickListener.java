package com.cynoria.user.activity;

import android.app.Dialog;

import app.media.ConfirmCancelListener;

import com.cynoria.common.network.RetrofitCallback;

/**
 * Confirm handler for the error-10007 dialog built in UserInfoCallback. callback must be a
 * UserInfoCallback whose activity matches type, or the casts fail.
 */
public final class DialogClickListener implements ConfirmCancelListener {

    public final RetrofitCallback callback;
    // 0: anchor authentication, otherwise real-name authentication
    public final int type;

    public DialogClickListener(RetrofitCallback callback, int index) {
        type = index;
        this.callback=callback;
    }

    /**
     * This method will be invoked when click the cancel button.
     */
    @Override
    public final void onCancelClick() {
        // Cancel takes no action for any type.
        switch (type) {
            case 0:
            default:
        }
    }

    /**
     * This method will be invoked when click OK button.
     */
    @Override
    public final void onConfirmClick(Dialog dialog, String input) {
        switch (type) {
            case 0:
                com.cynoria.user.activity.UserInfoCallback callback = (com.cynoria.user.activity.UserInfoCallback)this.callback;
                // Resubmits with the signature, account and context string held by the callback,
                // plus the activity's photo (thumb).
                AnchorAuthActivity.submitAuth((com.cynoria.user.activity.AnchorAuthActivity)callback.activity,callback.userSig, callback.account,(String) callback.context, ((AnchorAuthActivity) callback.activity).thumb);
                break;
            default:
                callback = (com.cynoria.user.activity.UserInfoCallback)this.callback;
                com.cynoria.user.activity.secure.RealNameAuthActivity.submitRealNameAuth((com.cynoria.user.activity.secure.RealNameAuthActivity) callback.activity,callback.userSig, callback.account,(String) callback.context);
        }
    }
}
