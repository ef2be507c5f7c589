/*
 * Holds one account row's view. onCreateViewHolder sets binding right after construction, so it is
 * null before that.
 */
package app.ui.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.FollowItemBinding;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public FollowItemBinding binding;

    public AccountViewHolder(View view) {
        super(view);
    }
}
