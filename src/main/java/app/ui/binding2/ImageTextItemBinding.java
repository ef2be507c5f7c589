/*
 * Holds an icon, a title and a subtitle under a LinearLayout root, built directly by callers since
 * no inflate method exists. Two constructors set layoutVariant differently, and getRoot returns
 * the same root for every value.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {
    public final int layoutVariant;
    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Fixes layoutVariant at 1 and keeps only rootLayout, iconView, titleText and subtitleText;
     * innerLayout, listView, firstText and lastText are accepted but not stored, so they cannot be
     * reached through this object.
     */
    public ImageTextItemBinding(LinearLayout rootLayout, ImageView iconView, LinearLayout innerLayout, RecyclerView listView, TextView firstText, TextView titleText, TextView subtitleText, TextView lastText) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public ImageTextItemBinding(LinearLayout rootLayout, ImageView iconView, TextView titleText, TextView subtitleText, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public @NonNull View getRoot() {
        switch (this.layoutVariant) {
            case 1:
                return this.rootLayout;
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
