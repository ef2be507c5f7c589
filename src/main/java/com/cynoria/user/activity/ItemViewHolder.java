package com.cynoria.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.offline.OfflineTask;

/**
 * task starts null. The constructor only stores the root view.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public OfflineTask task;

    public ItemViewHolder(View rootView) {
        super(rootView);
    }
}
