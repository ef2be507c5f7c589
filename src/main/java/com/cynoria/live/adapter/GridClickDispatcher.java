/*
 * Forwards a gift-grid cell click to the static onItemClick of
 * LiveGiftBackpackGridAdapter.GridViewHolder when kind is 0, and of
 * LiveGiftGridAdapter.GridViewHolder for any other kind, passing the holder stored at construction
 * and the clicked view.
 */
package com.cynoria.live.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Forwards clicks to the static click handler in the holder.
public final class GridClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public GridClickDispatcher(RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            LiveGiftBackpackGridAdapter.GridViewHolder.onItemClick((LiveGiftBackpackGridAdapter.GridViewHolder) holder, v);
        } else {
            LiveGiftGridAdapter.GridViewHolder.onItemClick((LiveGiftGridAdapter.GridViewHolder) holder, v);
        }
    }
}
