package app.media;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.cynoria.common.R;

import app.common2.AppHelper;
import app.image.engine.GlideException;
import app.image.request.LoadListener;

/**
 * Shows default_image on failure. Success only logs, leaving the view to whatever else sets it.
 */
public final class ImageLoadListener implements LoadListener {
    public final ImageView imageView;

    public ImageLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onLoadFailed(GlideException exception) {
        imageView.setImageResource(R.mipmap.default_image);
    }

    @Override
    public final void onResourceReady(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        AppHelper.logInfo("Glide load success");
    }
}
