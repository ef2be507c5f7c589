/*
 * Holds one bill row's view. BillAdapter assigns binding right after construction.
 */
package app.adapter.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.BillItemBinding;

public final class BillViewHolder extends RecyclerView.ViewHolder {
    public BillItemBinding binding;

    public BillViewHolder(View view) {
        super(view);
    }
}
