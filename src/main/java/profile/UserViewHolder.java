/*
 * Holds a KickOutBanWordsItemBinding for UserAdapter and uses its root view, cast to
 * ConstraintLayout, as the row's itemView, so onBindViewHolder can reach each child through
 * binding.
 */
package profile;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.kickout.KickOutBanWordsItemBinding;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final KickOutBanWordsItemBinding binding;

    public UserViewHolder(KickOutBanWordsItemBinding kickOutBanWordsItemBinding) {
        super((ConstraintLayout) kickOutBanWordsItemBinding.rootView);
        this.binding = kickOutBanWordsItemBinding;
    }
}
