/*
 * Glide request listener for bitmap loads that shows a bundled default image when a load fails and
 * logs loads that succeed.
 */
package app.media;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cynoria.common.R;

import app.common2.AppHelper;

public final class ImageLoadListener implements RequestListener<Bitmap> {
    public final ImageView imageView;

    public ImageLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
        imageView.setImageResource(R.mipmap.default_image);
        // Returning false in both callbacks leaves Glide's normal handling in place, so the target
        // is still notified of the failure or given the loaded bitmap.
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = resource;
        AppHelper.logInfo("Glide load success");
        return false;
    }
}
