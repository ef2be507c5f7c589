/*
 * Binds an item layout whose root is a LinearLayout holding two TextViews, one for price and one
 * for validity. inflate inflates the layout without attaching it and looks up both TextViews by
 * id. It then builds a variant-1 binding in which the root also serves as innerLayout. The
 * constructors take views that were already found. getRoot returns root whatever the variant.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dao.MultiBinder;

import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;

public final class ItemPropBinding implements ViewBinding {
    public final LinearLayout innerLayout;
    public final LinearLayout root;
    public final TextView priceView;
    public final int variant;
    public final TextView validityView;

    /**
     * variant is stored as given. getRoot does not depend on it.
     */
    public ItemPropBinding(LinearLayout root, LinearLayout innerLayout, TextView priceView, TextView validityView, int variant) {
        this.variant = variant;
        this.root = root;
        this.innerLayout = innerLayout;
        this.priceView = priceView;
        this.validityView = validityView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * Always produces variant 0.
     */
    public ItemPropBinding(LinearLayout root, MultiBinder multiBinder, LinearLayout innerLayout, TextView priceView, TextView validityView) {
        this.variant = 0;
        this.root = root;
        this.innerLayout = innerLayout;
        this.priceView = priceView;
        this.validityView = validityView;
    }

    public static ItemPropBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false for attachToRoot leaves adding the view to viewGroup to the caller.
        View view = layoutInflater.inflate(R$layout.item_fancy_prop_com_bo, viewGroup, false);
        LinearLayout root = (LinearLayout) view;
        // id always holds the id being looked up, so the exception names the first child that is
        // missing.
        int id = R$id.tv_price;
        TextView priceView = (TextView) ViewBindings.findChildViewById(view, id);
        if (priceView != null) {
            id = R$id.tv_validate_time;
            TextView validityView = (TextView) ViewBindings.findChildViewById(view, id);
            if (validityView != null) {
                // The root LinearLayout is passed as both root and innerLayout.
                return new ItemPropBinding(root, root, priceView, validityView, 1);
            }
        }
        // Reached when either lookup returns null. getResourceName turns the failing id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
