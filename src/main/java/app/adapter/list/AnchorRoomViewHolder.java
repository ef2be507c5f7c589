/*
 * Holds the UploadQuotaBinding for one room row; the binding's root must be a ConstraintLayout,
 * because the constructor casts it before passing it to RecyclerView.ViewHolder.
 */
package app.adapter.list;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.UploadQuotaBinding;

public final class AnchorRoomViewHolder extends RecyclerView.ViewHolder {

    public final UploadQuotaBinding binding;

    public AnchorRoomViewHolder(UploadQuotaBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
