package profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.MultiBinder;

/**
 * The constructor does not set binding. WealthLevelAdapter.onCreateViewHolder assigns it straight after
 * building the holder.
 */
public final class LevelHolder extends RecyclerView.ViewHolder {
    public MultiBinder binding;

    public LevelHolder(View view) {
        super(view);
    }
}
