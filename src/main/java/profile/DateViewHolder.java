package profile;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the binding alongside itemView, which is the binding's slot1 view cast to LinearLayout.
 */
public final class DateViewHolder extends RecyclerView.ViewHolder {
    public final com.google.android.material.datepicker.SlotBinding binding;

    public DateViewHolder(com.google.android.material.datepicker.SlotBinding binding) {
        super((LinearLayout) binding.slot1);
        this.binding = binding;
    }
}
