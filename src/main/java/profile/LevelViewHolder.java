/*
 * Row holder for LevelAdapter; itemBinding stays null until onCreateViewHolder assigns it, and
 * onBindViewHolder reads the row's views from it.
 */
package profile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.MultiBinder;

public final class LevelViewHolder extends RecyclerView.ViewHolder {
    public MultiBinder itemBinding;


    public LevelViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
