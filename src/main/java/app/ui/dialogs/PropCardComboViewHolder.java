/*
 * Holds one combo tile's view; the adapter sets binding right after construction, and binding
 * stays null until then.
 */
package app.ui.dialogs;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ItemPropBinding;

public final class PropCardComboViewHolder extends RecyclerView.ViewHolder {
    public ItemPropBinding binding;

    public PropCardComboViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
