/*
 * Keeps one gift row's InfoRowBinding so binding code can reach its views, and uses the binding's
 * root layout as the item view.
 */
package app.adapter.list;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.InfoRowBinding;

public final class GiftViewHolder extends RecyclerView.ViewHolder {

    public final InfoRowBinding binding;

    public GiftViewHolder(InfoRowBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
