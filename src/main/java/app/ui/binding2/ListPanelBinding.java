/*
 * Gives one holder type to three different panel layouts that share field names but not widget
 * types. Each constructor fixes layoutVariant and accepts its own concrete widgets, which are
 * stored in View-typed fields, so the same field can hold a CheckBox, a Button or an ImageView
 * depending on the constructor used. getRoot casts the root back according to the variant.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.dao.MultiBinder;

public final class ListPanelBinding implements ViewBinding {
    // 0 and 1: LinearLayout root, 2: ConstraintLayout root
    public final int layoutVariant;
    /**
     * Most fields are plain View because their concrete type changes by variant; for example
     * confirmButton is a CheckBox for variant 0, an ImageView for 1 and a Button for 2, and
     * priceText is a ProgressBar for 1, so a caller has to check layoutVariant before casting.
     */
    public final View emptyText;
    public final ViewGroup rootView;
    public final View cancelButton;
    public final View confirmButton;
    public final View countText;
    public final View footerView;
    public final RecyclerView listView;
    public final View priceText;
    public final View searchInput;
    public final TextView subtitleText;
    public final TextView titleText;

    // The MultiBinder argument is accepted but not stored.
    public ListPanelBinding(
        LinearLayout rootView,
        EditText searchInput,
        MultiBinder multiBinder,
        CheckBox confirmButton,
        RecyclerView listView,
        RecyclerView cancelButton,
        TextView titleText,
        TextView subtitleText,
        TextView emptyText,
        TextView priceText,
        TextView countText,
        View footerView
    ) {
        this.layoutVariant = 0;
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.confirmButton = confirmButton;
        this.listView = listView;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.priceText = priceText;
        this.countText   = countText;
        this.footerView  = footerView;
    }

    public ListPanelBinding(ConstraintLayout rootView, Button confirmButton, Button cancelButton, EditText searchInput, RecyclerView listView, TextView titleText, TextView subtitleText, TextView emptyText, TextView priceText, TextView countText, TextView footerView) {
        this.layoutVariant = 2;
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.searchInput = searchInput;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.priceText = priceText;
        this.countText = countText;
        this.footerView = footerView;
    }

    /**
     * The parameter order differs from the other constructors: footerView, emptyText and priceText
     * come before listView here, and only titleText and subtitleText are TextViews.
     */
    public ListPanelBinding(LinearLayout rootView, ConstraintLayout searchInput, ImageView confirmButton, ImageView cancelButton, View footerView, View emptyText, ProgressBar priceText, RecyclerView listView, TextView titleText, TextView subtitleText, View countText) {
        this.layoutVariant = 1;
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.footerView = footerView;
        this.emptyText = emptyText;
        this.priceText = priceText;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @Override
    public @NonNull View getRoot() {
        // The casts always succeed because only the LinearLayout constructors set 0 and 1 and only
        // the ConstraintLayout constructor sets 2; since the return type is View, they give the
        // caller no narrower type.
        switch (this.layoutVariant) {
            case 0:
                return (LinearLayout) rootView;

            case 1:
                return (LinearLayout) rootView;

            default:
                return (ConstraintLayout) rootView;
        }
    }
}
