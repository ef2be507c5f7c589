/*
 * Holds one bill row's view. SafeBillAdapter assigns binding right after construction.
 */
package app.adapter.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.BillItemBinding;

public final class SafeBillViewHolder extends RecyclerView.ViewHolder {
    public BillItemBinding binding;

    public SafeBillViewHolder(View view) {
        super(view);
    }
}
