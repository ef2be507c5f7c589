package app.adapter.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A user row; a click on it opens the user's home page (ClickActionListener kind 8). */
public class SimpleUserViewHolder extends RecyclerView.ViewHolder {
    public SimpleUserViewHolder(View itemView) {
        super(itemView);
    }
}
