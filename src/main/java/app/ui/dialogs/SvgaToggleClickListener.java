/*
 * Swaps two still images of an EglSurfaceBinding for the animation in its SVGAImageView, or back
 * again, with the direction fixed at construction by type.
 */
package app.ui.dialogs;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding2.EglSurfaceBinding;

import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaToggleClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Its display and egl fields are cast to ImageView and surface to SVGAImageView on every
     * click, so the binding must hold those view types.
     */
    public final EglSurfaceBinding svgaViews;

    public SvgaToggleClickListener(
            EglSurfaceBinding eglSurfaceBinding, int type) {
        this.type = type;
        this.svgaViews = eglSurfaceBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Type 0 hides both images and calls startAnimation() on the SVGA view. Any other type
            // shows them and calls stopAnimation().
            case 0:
                ((ImageView) this.svgaViews.display).setVisibility(View.GONE);
                ((ImageView) this.svgaViews.egl).setVisibility(View.GONE);
                ((SVGAImageView) this.svgaViews.surface).startAnimation();
                return;
            default:
                ((ImageView) this.svgaViews.display).setVisibility(View.VISIBLE);
                ((ImageView) this.svgaViews.egl).setVisibility(View.VISIBLE);
                ((SVGAImageView) this.svgaViews.surface).stopAnimation();
        }
    }
}
