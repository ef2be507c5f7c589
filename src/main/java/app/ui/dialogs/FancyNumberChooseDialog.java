/*
 * Shows a bottom sheet for buying one fancy number, letting the user pick among its prop combos.
 * onCreateView fills the header from the FancyNumber, preselects the first combo into
 * selectedCombo, and loads every combo into a three-column PropComboAdapter. The adapter's
 * selection listener and the buy button both receive this dialog. onStart then stretches the
 * window to full width at the bottom of the screen.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cynoria.user.R$drawable;
import com.cynoria.user.R$id;
import com.cynoria.user.R$layout;
import com.cynoria.user.R$style;
import com.cynoria.user.entity.FancyNumber;

import java.util.ArrayList;
import java.util.List;

import app.adapter.list.GridSpacingDecoration;
import app.common2.AppHelper;
import app.fancynumber.FancyNumberChooseViews;
import app.media.NumberFormatUtils;

public final class FancyNumberChooseDialog extends DialogFragment {
    /**
     * Number being offered; its combo list must hold at least one entry, because onCreateView
     * reads index 0.
     */
    public final FancyNumber fancyNumber;
    public final AppCompatActivity activity;
    /**
     * Combo currently chosen; it is set to the first combo when the view is built, matching the
     * adapter's default selectedIndex of 0.
     */
    public FancyNumber.PropComBo selectedCombo;
    public FancyNumberChooseDialog(AppCompatActivity activity, FancyNumber fancyNumber) {
        this.activity = activity;
        this.fancyNumber = fancyNumber;
    }
    // The system re-creates a shown dialog through this; onCreate closes such a copy.
    public FancyNumberChooseDialog() {
        this(null, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom theme supplies the bottom-dialog look.
        this.setStyle(STYLE_NORMAL, R$style.CustomBottomDialog);
        // A copy re-created by the system has lost the number it was opened for.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String message = "onCreateView 调用";
        AppHelper.logInfo(message);
        View view = inflater.inflate(R$layout.dialog_fancy_number_choose, null, false);
        int id = R$id.rv_choose_prop_combo;
        // id always holds the latest looked-up id, so the exception at the end names the first
        // view that was missing.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);

        if (recyclerView != null) {
            id = R$id.tv_buy_btn;
            TextView buyBtn = ViewBindings.findChildViewById(view, id);
            if (buyBtn != null) {
                id = R$id.tv_digit;
                TextView digitCount = ViewBindings.findChildViewById(view, id);
                if (digitCount != null) {
                    id = R$id.tv_fancy_number;
                    TextView fancyNumberText = ViewBindings.findChildViewById(view, id);
                    if (fancyNumberText != null) {
                        id = R$id.tv_name;
                        TextView name = ViewBindings.findChildViewById(view, id);
                        if (name != null) {
                            id = R$id.tv_single_price;
                            TextView singlePrice = ViewBindings.findChildViewById(view, id);
                            if (singlePrice != null) {
                                id = R$id.tv_total_price;
                                TextView totalPrice = ViewBindings.findChildViewById(view, id);
                                if (totalPrice != null) {
                                    id = R$id.tv_valid_until;
                                    TextView validUntil = ViewBindings.findChildViewById(view, id);
                                    if (validUntil != null) {
                                        // All eight children exist; the root itself must be a
                                        // LinearLayout for this cast to succeed.
                                        LinearLayout root = (LinearLayout) view;
                                        // Gathers the root and its eight children; it is handed to
                                        // the adapter's select listener below.
                                        FancyNumberChooseViews dialogBinding =
                                                new FancyNumberChooseViews(root,
                                                        recyclerView, buyBtn, digitCount, fancyNumberText, name,
                                                        singlePrice, totalPrice, validUntil);
                                        FancyNumber fancyNumber = this.fancyNumber;
                                        // get(0) throws IndexOutOfBoundsException on an empty
                                        // list, so an empty combo list stops the dialog from
                                        // building.
                                        this.selectedCombo = fancyNumber.getPropComboList().get(0);
                                        fancyNumberText.setText(fancyNumber.getFancyNumber());
                                        // The same number string fills both the large number view
                                        // and the name view.
                                        name.setText(fancyNumber.getFancyNumber());
                                        // The digit count comes from the string length: "88888888"
                                        // yields "8位靓号".
                                        digitCount.setText( fancyNumber.getFancyNumber().length() + "位靓号");
                                        // The validity view and both price views start from the
                                        // first combo.
                                        validUntil.setText(selectedCombo.getExpireTime());
                                        // longValue() drops any fractional part before formatting,
                                        // so a price of 99.9 is formatted as 99.
                                        singlePrice.setText(NumberFormatUtils.formatCount(selectedCombo.getPrice().longValue()));
                                        totalPrice.setText(NumberFormatUtils.formatCount(selectedCombo.getPrice().longValue()));
                                        // Three columns match the adapter, which sizes each cell
                                        // to a third of its containerWidth after two gaps.
                                        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 3));
                                        PropComboAdapter adapter = new PropComboAdapter();
                                        List<FancyNumber.PropComBo> propComboList = fancyNumber.getPropComboList();
                                        ArrayList items = adapter.items;
                                        // Replaces the contents of the adapter's list rather than
                                        // the list object, since items is a final field.
                                        items.clear();
                                        items.addAll(propComboList);
                                        adapter.notifyDataSetChanged();
                                        recyclerView.setAdapter(adapter);
                                        recyclerView.addItemDecoration(new GridSpacingDecoration());
                                        // Built with this dialog and the binding, which gives the
                                        // selection handler access to both selectedCombo and the
                                        // header views.
                                        adapter.selectListener = new androidx.navigation.ui.MultiDialogCallback(6, this, dialogBinding);
                                        // The buy button listener receives this dialog, whose
                                        // selectedCombo holds the current choice.
                                        buyBtn.setOnClickListener(new androidx.navigation.ScreenClickListener(27, this));
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a child lookup returned null; the message carries the full resource
        // name of that id.
        String prefix = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(id);
        String errorMessage = prefix.concat(resourceName);
        throw new NullPointerException(errorMessage);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Skipped when there is no dialog, as happens when the fragment is not shown as one.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                Context context = this.requireContext();
                String serviceName = "window";
                Object service = context.getSystemService(serviceName);
                Display display = ((WindowManager) service).getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Full width and bottom gravity, together with the theme set in onCreate, give the
                // sheet its bottom-anchored look.
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.BOTTOM;
                window.setAttributes(attributes);
                window.setBackgroundDrawableResource(R$drawable.dialog_white_top_round);
            }
        }

    }
}
