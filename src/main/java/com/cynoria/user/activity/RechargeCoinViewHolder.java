/*
 * Holds one recharge coin item view plus the binding holder, which RechargeCoinAdapter assigns
 * right after construction.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppBindingHolder;

public final class RechargeCoinViewHolder extends RecyclerView.ViewHolder {
    public AppBindingHolder binding;

    public RechargeCoinViewHolder(View view) {
        super(view);
    }
}
