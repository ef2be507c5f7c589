package com.cynoria.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.FollowItemBinding;

/**
 * binding is null after construction. onCreateViewHolder assigns it right away.
 */
public final class FansViewHolder extends RecyclerView.ViewHolder {
    public FollowItemBinding binding;

    public FansViewHolder(View rootView) {
        super(rootView);
    }
}
