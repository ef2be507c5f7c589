/*
 * RecyclerView holder for a row view; the constructor does not set binding, so it stays null until
 * assigned from outside.
 */
package com.cynoria.user.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.FollowItemBinding;

public final class GiftViewHolder extends RecyclerView.ViewHolder {
    public FollowItemBinding binding;

    public GiftViewHolder(View itemView) {
        super(itemView);
    }
}
