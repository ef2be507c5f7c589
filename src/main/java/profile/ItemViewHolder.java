/*
 * Wraps an ImageTextItemBinding as a RecyclerView row: the binding's rootLayout becomes the item
 * view, and the binding is kept in image so its views can be reached later.
 */
package profile;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ImageTextItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    @NonNull public final ImageTextItemBinding image;

    public ItemViewHolder(@NonNull ImageTextItemBinding binding) {
        super(binding.rootLayout);
        image = binding;
    }
}
