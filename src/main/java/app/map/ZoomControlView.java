/*
 * A LinearLayout holding zoom-in and zoom-out image buttons. updateZoomBitmap swaps their bitmaps
 * according to the current zoom, with 3 and 20 as the limits. mapController must be set first;
 * without it the method logs and returns without touching the images.
 */
package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ZoomControlView extends LinearLayout {
    public ImageView zoomInView;
    public ImageView zoomOutView;
    public LocationClientCore mapController;
    public Bitmap plusBitmap;
    public Bitmap normalBitmap;
    public Bitmap maxZoomBitmap;
    public Bitmap minZoomBitmap;
    public Bitmap pressedPlusBitmap;
    public Bitmap pressedMinusBitmap;

    public ZoomControlView(android.content.Context context) {
        super(context);
    }

    public final void updateZoomBitmap(float currentZoom) {
        LocationClientCore controller = this.mapController;

        try {
            // getClass() only dereferences the controller, turning a null mapController into a
            // logged early return.
            controller.getClass();
        } catch (Throwable err) {
            ErrorLog.log("ZoomControllerView", "setZoomBitmap", err);
            err.printStackTrace();
            return;
        }

        Bitmap originalNormal = this.normalBitmap;
        // plusBitmap goes on the zoom-in button and normalBitmap on the zoom-out button, whatever
        // the local names suggest.
        Bitmap currentNormal = this.plusBitmap;
        ImageView minusButton = this.zoomOutView;
        ImageView plusButton = this.zoomInView;

        try {
            // Strictly between the limits both buttons show their normal images. Exactly 3 puts
            // the minimum image on zoom-out, and exactly 20 puts the maximum image on zoom-in. A
            // value below 3 or above 20, such as 2.5, matches no branch and leaves both images
            // unchanged.
            if (currentZoom < 20.0F && currentZoom > 3.0F) {
                plusButton.setImageBitmap(currentNormal);
                minusButton.setImageBitmap(originalNormal);
            } else if (currentZoom == 3.0F) {
                minusButton.setImageBitmap(this.minZoomBitmap);
                plusButton.setImageBitmap(currentNormal);
            } else if (currentZoom == 20.0F) {
                plusButton.setImageBitmap(this.maxZoomBitmap);
                minusButton.setImageBitmap(originalNormal);
            }

        } catch (Throwable err) {
            ErrorLog.log("ZoomControllerView", "setZoomBitmap", err);
            err.printStackTrace();
        }
    }
}
