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

/**
 * variant is 1 when built by inflate and 0 when built from the MultiBinder constructor. getRoot
 * returns root in both cases.
 */
public final class ItemPropBinding implements ViewBinding {
    public final LinearLayout innerLayout;
    public final LinearLayout root;
    public final TextView priceView;
    public final int variant;
    public final TextView validityView;

    public ItemPropBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, int i) {
        this.variant = i;
        this.root = linearLayout;
        this.innerLayout = linearLayout2;
        this.priceView = textView;
        this.validityView = textView2;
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

    public ItemPropBinding(LinearLayout linearLayout, MultiBinder multiBinder, LinearLayout linearLayout2, TextView textView, TextView textView2) {
        // The MultiBinder argument is not stored.
        this.variant = 0;
        this.root = linearLayout;
        this.innerLayout = linearLayout2;
        this.priceView = textView;
        this.validityView = textView2;
    }

    public static ItemPropBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // the view itself.
        View inflate = layoutInflater.inflate(R$layout.item_fancy_prop_com_bo, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) inflate;
        // i always holds the id being looked up, so the exception names the first child that is
        // missing.
        int i = R$id.tv_price;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
            i = R$id.tv_validate_time;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
            if (textView2 != null) {
                // The inflated LinearLayout serves as both root and innerLayout.
                return new ItemPropBinding(linearLayout, linearLayout, textView, textView2, 1);
            }
        }
        // A missing child throws instead of returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
