package app.adapter.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.EglSurfaceBinding;

/**
 * The binding is null until InviteRewardAdapter assigns it after construction.
 */
public final class InviteRewardViewHolder extends RecyclerView.ViewHolder {
    public EglSurfaceBinding binding;

    public InviteRewardViewHolder(View view) {
        super(view);
    }
}
