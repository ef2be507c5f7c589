/*
 * Groups the views of a row whose root is a ConstraintLayout: an icon, a divider, a title and a
 * subtitle. It has no inflate method, so the caller finds the views and passes them in together
 * with a layoutVariant number, which getRoot reads but does not act on, since every branch returns
 * the same root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintItemBinding implements ViewBinding {
    public final int layoutVariant;
    public final View divider;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public ConstraintItemBinding(ConstraintLayout rootLayout, ImageView iconView, View divider, TextView titleText, TextView subtitleText, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public @NonNull View getRoot() {
        switch (this.layoutVariant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
