/*
 * Glide target that center-crops a loaded bitmap to a fixed size, passes the result with two
 * offsets to ImageUtils.toRoundedBitmap, and shows the output in an ImageView.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class RoundedImageTarget extends CustomTarget<Bitmap> {
    public final int cropWidth;
    public final int cropHeight;
    public final ImageView imageView;
    public final int offsetX;
    public final int offsetY;

    public RoundedImageTarget(int cropWidth, int cropHeight, int offsetX, int offsetY, ImageView imageView) {
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.imageView = imageView;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap original = resource;
        // Cropping runs first, so the rounding step receives the cropped bitmap rather than the
        // original one.
        Bitmap centerCropped = ImageUtils.centerCropBitmap(original, cropWidth, cropHeight);
        Bitmap roundedBitmap = ImageUtils.toRoundedBitmap(centerCropped, offsetX, offsetY);
        imageView.setImageBitmap(roundedBitmap);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // When Glide clears the load, the view falls back to the placeholder drawable, which may
        // be null.
        imageView.setImageDrawable(placeholder);
    }

}
