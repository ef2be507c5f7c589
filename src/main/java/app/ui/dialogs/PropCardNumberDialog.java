/*
 * Bottom sheet for choosing how many of a prop card to buy. It shows the card's icon, name and
 * price, lists the card's purchase combos in a three-column grid, and preselects the first combo.
 * selectedCombo holds the current choice and drives the price and validity texts. The adapter
 * receives a callback built with this dialog and the binding, and the buy row is wired to
 * SwitchClickListener. Required views are looked up one at a time, and a missing one ends view
 * creation with an exception naming it.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.list.GridSpacingDecoration;
import app.adapter.list.ImageLoadListener;
import app.common2.AppHelper;
import app.media.NumberFormatUtils;
import app.ui.binding2.ImageTextItemBinding;

import com.cynoria.user.R;
import com.cynoria.user.entity.PropCard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public final class PropCardNumberDialog extends DialogFragment {
    /**
     * Supplies the Glide request scope and the grid's context.
     */
    public final AppCompatActivity activity;
    public final PropCard propCard;
    /**
     * Starts null and is set to the first combo when the view is built.
     */
    public PropCard.PropCombo selectedCombo;

    public PropCardNumberDialog(AppCompatActivity activity, PropCard propCard) {
        this.activity = activity;
        this.propCard = propCard;
    }

    // The system re-creates a shown dialog through this; onCreate closes such a copy.
    public PropCardNumberDialog() {
        this(null, null);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        // setStyle runs after super.onCreate but before onCreateDialog, which is when
        // DialogFragment reads the style and theme.
        super.onCreate(bundle);
        // The dialog keeps its normal frame and the given theme supplies the styling.
        setStyle(STYLE_NORMAL, R.style.CustomBottomDialog);
        // A copy re-created by the system has lost the card it was opened for.
        if (bundle != null) dismissAllowingStateLoss();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AppHelper.logInfo("onCreateView 调用");
        View viewInflate = layoutInflater.inflate(R.layout.dialog_prop_card_number_choose, (ViewGroup) null, false);
        // i tracks the id under lookup, so the final exception can name whichever view was not
        // found.
        int i = R.id.iv_prop_card;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_prop_card);
        if (imageView != null) {
            i = R.id.ll_sure_buy;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.ll_sure_buy);
            if (linearLayout != null) {
                i = R.id.rv_choose_prop_combo;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rv_choose_prop_combo);
                if (recyclerView != null) {
                    i = R.id.tv_card_name;
                    TextView cardNameText = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_card_name);
                    if (cardNameText != null) {
                        // tv_discount_price and tv_give are only checked for presence and are not
                        // kept.
                        i = R.id.tv_discount_price;
                        if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_discount_price)) != null) {
                            i = R.id.tv_give;
                            if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_give)) != null) {
                                i = R.id.tv_price;
                                TextView priceText = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_price);
                                if (priceText != null) {
                                    i = R.id.tv_single_price;
                                    TextView singlePriceText = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_single_price);
                                    if (singlePriceText != null) {
                                        i = R.id.tv_valid_until;
                                        TextView validUntilText = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_valid_until);
                                        if (validUntilText != null) {
                                            ImageTextItemBinding imageTextItemBinding = new ImageTextItemBinding((LinearLayout) viewInflate, imageView, linearLayout, recyclerView, cardNameText, priceText, singlePriceText, validUntilText);
                                            PropCard propCard = this.propCard;
                                            // The card must have at least one combo, because
                                            // get(0) throws on an empty list.
                                            this.selectedCombo = propCard.getPropComboList().get(0);
                                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                            // Load the icon as a bitmap first so the image view can be sized to it
                                            RequestBuilder requestBuilder = Glide.with(this.activity).asBitmap().load(propCard.getIcon());
                                            // After the bitmap request feeds the sizing listener,
                                            // a second request draws the icon into the view
                                            // itself, falling back to default_image if loading
                                            // fails.
                                            requestBuilder.into(new ImageLoadListener(layoutParams, imageTextItemBinding, 1));
                                            ((RequestBuilder) Glide.with(this.activity).load(propCard.getIcon()).error(R.mipmap.default_image)).into(imageView);
                                            cardNameText.setText(propCard.getName());
                                            // Both the unit price and the total start from the
                                            // first combo's price, truncated to a long and
                                            // formatted with formatAmountWan, so the two texts
                                            // show the same value at first.
                                            singlePriceText.setText(NumberFormatUtils.formatAmountWan(this.selectedCombo.getPrice().longValue()));
                                            validUntilText.setText(this.selectedCombo.getExpireTime());
                                            priceText.setText(NumberFormatUtils.formatAmountWan(this.selectedCombo.getPrice().longValue()));
                                            // Three columns per row, so six combos fill two rows.
                                            recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
                                            PropCardComboAdapter comboAdapter = new PropCardComboAdapter();
                                            List<PropCard.PropCombo> propComboList = propCard.getPropComboList();
                                            // The adapter's list is replaced in place, and
                                            // notifyDataSetChanged is called before the adapter is
                                            // attached to the grid.
                                            ArrayList items = comboAdapter.items;
                                            items.clear();
                                            items.addAll(propComboList);
                                            comboAdapter.notifyDataSetChanged();
                                            recyclerView.setAdapter(comboAdapter);
                                            recyclerView.addItemDecoration(new GridSpacingDecoration());
                                            // The adapter's callback is built with mode 8, this
                                            // dialog and the binding, after the items and the
                                            // decoration are set.
                                            comboAdapter.appBarConfig = new androidx.navigation.ui.MultiDialogCallback(8, this, imageTextItemBinding);
                                            // The buy row hands this dialog to SwitchClickListener
                                            // in mode 0.
                                            linearLayout.setOnClickListener(new SwitchClickListener(0, this));
                                            return (LinearLayout) viewInflate;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager windowManager = (WindowManager) requireContext().getSystemService("window");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Full width, bottom-anchored and content height, with a top-rounded background,
                // matching the exchange dialog.
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
                window.setBackgroundDrawableResource(R.drawable.dialog_white_top_round);
            }
        }
    }
}
