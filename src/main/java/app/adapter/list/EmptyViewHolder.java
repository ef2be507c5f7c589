/*
 * A ViewHolder that carries only its item view, with no binding or extra state.
 */
package app.adapter.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
