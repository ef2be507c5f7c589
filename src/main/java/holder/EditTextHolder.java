package holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding shared by several small layouts. The two-view layouts (ad screen: image and
 * skip text; dress-up: tab layout and pager; teenage row: list and name) keep their views in
 * primaryView and secondaryView, kind telling the layouts apart. The exchange dialog's binding
 * keeps its amount field in editText. The boolean of the two-view constructor is the shrinker's
 * constructor marker and carries nothing.
 */
public final class EditTextHolder implements ViewBinding {
    public final View root;
    public final View primaryView;
    public final View secondaryView;
    public final View editText;
    public final int kind;

    public EditTextHolder(View root, View primaryView, View secondaryView, int kind, boolean marker) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.editText = null;
        this.kind = kind;
    }

    /**
     * The exchange dialog: only the amount field is read back through the binding; the other views
     * are wired up by the dialog itself.
     */
    public EditTextHolder(View root, View editText, View closeView, View inputLayout, View balanceText,
                          View exchangeAllView, View sureView, View line) {
        this.root = root;
        this.primaryView = null;
        this.secondaryView = null;
        this.editText = editText;
        this.kind = 0;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
