/*
 * Captures the owner, a label, a layout, an image view and a connected-mic user, then forwards
 * them with the chosen option index to ConnMicUserInfoCallback.invokeOnOptionClick.
 */
package com.cynoria.live.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cynoria.common.entity.User;

import app.live.dialog.OnOptionClickListener;

public final class OptionClickCallback implements OnOptionClickListener {
    public final LiveAnchorActivity.ConnMicUserInfoCallback owner;
    public final String text;
    public final FrameLayout layout;
    public final ImageView image;
    public final User user;

    public OptionClickCallback(FrameLayout layout, ImageView icon, User user, LiveAnchorActivity.ConnMicUserInfoCallback owner, String text) {
        this.owner = owner;
        this.text = text;
        this.layout = layout;
        this.image = icon;
        this.user = user;
    }

    /**
     * The index is passed through untouched; its meaning is left to invokeOnOptionClick.
     */
    @Override
    public final void onOptionClick(int idx) {
        LiveAnchorActivity.ConnMicUserInfoCallback.invokeOnOptionClick(owner, text, layout, image, user, idx);
    }
}
