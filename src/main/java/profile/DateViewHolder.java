package profile;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the binding alongside itemView, which is the binding's b view cast to LinearLayout.
 */
public final class DateViewHolder extends RecyclerView.ViewHolder {
    public final com.google.android.material.datepicker.SlotBinding binding;

    public DateViewHolder(com.google.android.material.datepicker.SlotBinding dVar) {
        super((LinearLayout) dVar.slot1);
        this.binding = dVar;
    }
}
