package app.fancynumber;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the fancy-number purchase sheet (dialog_fancy_number_choose). Picking another duration
 * combo rewrites the validity and the two prices.
 */
public final class FancyNumberChooseViews implements ViewBinding {
    public final LinearLayout root;
    public final TextView singlePrice;
    public final TextView totalPrice;
    public final TextView validUntil;

    public FancyNumberChooseViews(LinearLayout root, RecyclerView comboList, TextView buyButton, TextView digitCount,
                                  TextView fancyNumber, TextView name, TextView singlePrice, TextView totalPrice,
                                  TextView validUntil) {
        this.root = root;
        this.singlePrice = singlePrice;
        this.totalPrice = totalPrice;
        this.validUntil = validUntil;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
