/*
 * Wraps a MultiBinder and uses its context field, cast to LinearLayout, as the item view, so that
 * field must hold the row's root layout.
 */
package app.adapter.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.MultiBinder;

public final class MountViewHolder extends RecyclerView.ViewHolder {
    public final MultiBinder binding;

    public MountViewHolder(MultiBinder multiBinder) {
        super((LinearLayout) multiBinder.context);
        this.binding = multiBinder;
    }
}
