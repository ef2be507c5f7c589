/*
 * Toggles between two static images and an SVGA animation held in the same holder when clicked.
 */
package app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;

import app.ui.AppBindingHolder;

/**
 * Mode 0 hides both image slots and calls startAnimation() on the SVGA view; any other mode
 * shows them again and calls stopAnimation().
 */
public final class SvgaVisibilityListener implements View.OnClickListener {
    /**
     * Fixed per instance, so toggling both ways takes two listeners, one for each mode.
     */
    public final int mode;
    /**
     * Holder whose slot2 and slot3 must be ImageViews and whose slot4 must be an SVGAImageView, or
     * the casts in onClick fail.
     */
    public final AppBindingHolder playerViews;
    public SvgaVisibilityListener(AppBindingHolder playerViews, int mode) {
        this.mode = mode;
        this.playerViews = playerViews;
    }
    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ((ImageView) playerViews.slot3).setVisibility(View.GONE);
                ((ImageView) playerViews.slot2).setVisibility(View.GONE);
                ((SVGAImageView) playerViews.slot4).startAnimation();
                break;
            default:
                ((ImageView) playerViews.slot3).setVisibility(View.VISIBLE);
                ((ImageView) playerViews.slot2).setVisibility(View.VISIBLE);
                ((SVGAImageView) playerViews.slot4).stopAnimation();
                break;
        }
    }
}
