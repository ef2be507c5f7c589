/*
 * Holds a row's KickOutBanWordsItemBinding so bind code can reach its views. The binding's root
 * must be a ConstraintLayout, since the constructor casts it.
 */
package profile;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.kickout.KickOutBanWordsItemBinding;

public final class KickOutUserViewHolder extends RecyclerView.ViewHolder {

    public final KickOutBanWordsItemBinding binding;

    public KickOutUserViewHolder(KickOutBanWordsItemBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
    }
}
