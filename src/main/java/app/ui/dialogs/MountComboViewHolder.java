/*
 * Holds one cell of the mount combo grid. The adapter assigns binding right after construction.
 */
package app.ui.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ItemPropBinding;

public final class MountComboViewHolder extends RecyclerView.ViewHolder {
    public ItemPropBinding binding;

    public MountComboViewHolder(View itemView) {
        super(itemView);
    }
}
