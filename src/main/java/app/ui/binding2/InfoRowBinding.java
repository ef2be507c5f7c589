/*
 * Holds the views of an information row: an icon, a detail LinearLayout and title, subtitle,
 * value, status and time texts under a LinearLayout root. There is no inflate method, so the
 * caller supplies every view plus the layoutVariant number; getRoot returns rootLayout for any
 * variant.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
    public final int layoutVariant;
    public final LinearLayout detailLayout;
    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView valueText;

    /**
     * Assigns each argument to the field of the same name without a null check; the five TextView
     * parameters can be swapped by mistake, since the compiler cannot tell them apart.
     */
    public InfoRowBinding(LinearLayout rootLayout, ImageView iconView, LinearLayout detailLayout, TextView titleText, TextView subtitleText, TextView valueText, TextView statusText,TextView timeText,int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.detailLayout = detailLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.timeText = timeText;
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
