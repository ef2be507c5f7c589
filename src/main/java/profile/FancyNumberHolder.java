/*
 * Holds the MultiBinder for one fancy-number cell and uses its context field, a ConstraintLayout,
 * as the item view.
 */
package profile;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.MultiBinder;

public final class FancyNumberHolder extends RecyclerView.ViewHolder {
    public final MultiBinder binding;

    public FancyNumberHolder(MultiBinder binding) {
        super((ConstraintLayout) binding.context);
        this.binding = binding;
    }
}
