/*
 * Serves InviteRewardActivity as three callbacks. reload and onExchangeSuccess both re-fetch the
 * invite data, and the insets callback pads the bottom of the screen for the navigation bar.
 */
package com.cynoria.user.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ui.dialogs.DataLoader;
import app.ui.dialogs.ExchangeCallback;

public final class InviteRewardInsetsListener implements OnApplyWindowInsetsListener, ExchangeCallback, DataLoader {
    public final InviteRewardActivity activity;

    public InviteRewardInsetsListener(InviteRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void reload() {
        int i = InviteRewardActivity.defaultValue;
        this.activity.loadInviteData();
    }

    @Override
    public final void onExchangeSuccess() {
        int i = InviteRewardActivity.defaultValue;
        this.activity.loadInviteData();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int i = InviteRewardActivity.defaultValue;
        InviteRewardActivity inviteRewardActivity = this.activity;
        inviteRewardActivity.getClass();
        // Only the navigation-bar bottom inset is used. For example, an inset of 48 px makes
        // bottomSpacer exactly 48 px tall.
        int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        ViewGroup.LayoutParams layoutParams = inviteRewardActivity.binding.bottomSpacer.getLayoutParams();
        layoutParams.height = bottom;
        inviteRewardActivity.binding.bottomSpacer.setLayoutParams(layoutParams);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
