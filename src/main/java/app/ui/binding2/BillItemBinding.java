/*
 * Holds typed references to the views of one bill list row inflated from item_my_bill_list: a coin
 * amount text, an explanation text and a time text under a LinearLayout root. The static inflate
 * builds it by looking up each child in a fixed order and fails fast when one is absent, and
 * getRoot hands the root back to whoever attaches it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynoria.user.R;

public final class BillItemBinding implements ViewBinding {
    public final int layoutVariant;
    public final TextView coinNumText;
    public final TextView explainText;
    public final LinearLayout rootLayout;
    public final TextView timeText;

    public BillItemBinding(LinearLayout rootLayout, TextView coinNumText, TextView explainText, TextView timeText, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.coinNumText = coinNumText;
        this.explainText = explainText;
        this.timeText = timeText;
    }

    /**
     * Inflates without attaching, so parent only supplies layout parameters. Each lookup
     * overwrites id before it runs, so when a view is missing the thrown message names the first
     * missing id; for example, a layout lacking tv_explain throws naming tv_explain, and tv_time
     * is never searched.
     */
    public static BillItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_my_bill_list, parent, false);
        LinearLayout rootLayout = (LinearLayout)root;
        int id = R.id.tv_coin_num;
        TextView coinNumText = (TextView)ViewBindings.findChildViewById(root, id);
        if (coinNumText != null) {
            id = R.id.tv_explain;
            TextView explainText = (TextView)ViewBindings.findChildViewById(root, id);
            if (explainText != null) {
                id = R.id.tv_time;
                TextView timeText = (TextView)ViewBindings.findChildViewById(root, id);
                if (timeText != null) {
                    return new BillItemBinding(rootLayout, coinNumText, explainText, timeText, 0);
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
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
