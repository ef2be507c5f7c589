/*
 * Holds the banner row; its binding is assigned by the adapter right after construction.
 */
package app.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.map.ActionCallback;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public ActionCallback binding;

    public BannerViewHolder(View view) {
        super(view);
    }
}
