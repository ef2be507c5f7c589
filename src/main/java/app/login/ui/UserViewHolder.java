/*
 * binding stays null until SearchUserAdapter assigns it just after creating the holder.
 */
package app.login.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.UploadQuotaBinding;

/**
 * RecyclerView ViewHolder，持有 item_search_user 布局的视图绑定。
 */
public final class UserViewHolder extends RecyclerView.ViewHolder {
    public UploadQuotaBinding binding;

    public UserViewHolder(View view) {
        super(view);
    }
}
