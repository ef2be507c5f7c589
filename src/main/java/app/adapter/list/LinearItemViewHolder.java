/*
 * Keeps an AnchorItemBinding for one row; the binding's rootLayout must be a LinearLayout, since
 * the constructor casts it to one to use as the item view.
 */
package app.adapter.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.map.AnchorItemBinding;

public class LinearItemViewHolder extends RecyclerView.ViewHolder {
    public final AnchorItemBinding binding;

    public LinearItemViewHolder(AnchorItemBinding binding) {
        super((LinearLayout) binding.rootLayout);
        this.binding = binding;
    }
}
