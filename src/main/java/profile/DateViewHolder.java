package profile;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the binding alongside itemView, which is the binding's b view cast to LinearLayout.
 */
public final class DateViewHolder extends RecyclerView.ViewHolder {
    public final com.google.android.material.datepicker.d binding;

    public DateViewHolder(com.google.android.material.datepicker.d dVar) {
        super((LinearLayout) dVar.b);
        this.binding = dVar;
    }
}
