/*
 * Margin-aware layout params for chip group children, built from explicit sizes, from existing
 * params, or from XML attributes.
 */
package app.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ChipGroupLayoutParams extends ViewGroup.MarginLayoutParams {
    public ChipGroupLayoutParams(int width, int height) {
        super(width, height);
    }

    public ChipGroupLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    /**
     * Reads width, height and margins from the inflated attribute set.
     */
    public ChipGroupLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
