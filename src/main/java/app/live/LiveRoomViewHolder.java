/*
 * Holds a room row; the adapter sets its binding right after construction and binds through it.
 */
package app.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LiveRoomViewHolder extends RecyclerView.ViewHolder {
    public com.google.android.material.datepicker.SlotBinding binding;

    public LiveRoomViewHolder(View view) {
        super(view);
    }
}
