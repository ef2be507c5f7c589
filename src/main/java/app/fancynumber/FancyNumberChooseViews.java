package app.fancynumber;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by two dialog layouts, told apart by variant: 0 the fancy-number purchase
 * dialog (combo list, buy button, number, name, digit count, prices, expiry), 1 the privacy
 * consent dialog (agree, disagree and the explanation text). Fields of the other variant are null.
 */
public final class FancyNumberChooseViews implements ViewBinding {
    public final int variant;
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final TextView buyBtn;
    public final TextView digitCount;
    public final TextView fancyNumberText;
    public final TextView name;
    public final TextView singlePrice;
    public final TextView totalPrice;
    public final TextView validUntil;
    public final TextView tvAgree;
    public final TextView tvDisagree;
    public final TextView tvPrivacyExplain;

    public FancyNumberChooseViews(LinearLayout root, RecyclerView recyclerView, TextView buyBtn, TextView digitCount,
                                  TextView fancyNumberText, TextView name, TextView singlePrice, TextView totalPrice,
                                  TextView validUntil) {
        this.variant = 0;
        this.root = root;
        this.recyclerView = recyclerView;
        this.buyBtn = buyBtn;
        this.digitCount = digitCount;
        this.fancyNumberText = fancyNumberText;
        this.name = name;
        this.singlePrice = singlePrice;
        this.totalPrice = totalPrice;
        this.validUntil = validUntil;
        this.tvAgree = null;
        this.tvDisagree = null;
        this.tvPrivacyExplain = null;
    }

    public FancyNumberChooseViews(LinearLayout root, TextView tvAgree, TextView tvDisagree, TextView tvPrivacyExplain) {
        this.variant = 1;
        this.root = root;
        this.tvAgree = tvAgree;
        this.tvDisagree = tvDisagree;
        this.tvPrivacyExplain = tvPrivacyExplain;
        this.recyclerView = null;
        this.buyBtn = null;
        this.digitCount = null;
        this.fancyNumberText = null;
        this.name = null;
        this.singlePrice = null;
        this.totalPrice = null;
        this.validUntil = null;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
