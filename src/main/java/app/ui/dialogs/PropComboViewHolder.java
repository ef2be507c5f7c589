/*
 * Holder for PropComboAdapter; binding stays null until onCreateViewHolder assigns it after
 * construction.
 */
package app.ui.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ItemPropBinding;

public final class PropComboViewHolder extends RecyclerView.ViewHolder {
    public ItemPropBinding binding;
    public PropComboViewHolder(View view) {
        super(view);
    }
}
