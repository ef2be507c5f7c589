/*
 * Captures a connected-mic user, a label, a frame layout and an image view at construction. On
 * each click it hands them, with the tapped view, to
 * ConnMicUserInfoCallback.invokeOnSuccessMicOptions.
 */
package com.cynoria.live.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cynoria.common.entity.User;

public final class ItemClickListener implements View.OnClickListener {
    public final LiveAnchorActivity.ConnMicUserInfoCallback owner;
    public final User user;
    public final String text;
    public final FrameLayout layout;
    public final ImageView image;

    /**
     * Layout and icon come first in the argument list and the owner fourth, an order that differs
     * from the field order.
     */
    public ItemClickListener(FrameLayout layout, ImageView icon, User user, LiveAnchorActivity.ConnMicUserInfoCallback owner, String text) {
        this.owner = owner;
        this.user = user;
        this.text = text;
        this.layout = layout;
        this.image = icon;
    }

    @Override
    public final void onClick(View v) {
        LiveAnchorActivity.ConnMicUserInfoCallback.invokeOnSuccessMicOptions(owner, user, text, layout, image, v);
    }
}
