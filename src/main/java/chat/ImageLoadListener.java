/*
 * Receives Glide's result callbacks for image loads. The mode decides whether a failure is logged.
 * Both callbacks always return false, which tells Glide the event was not consumed. Glide then
 * applies its normal handling, such as showing the error drawable on failure or setting the loaded
 * image on the target.
 */
package chat;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.common2.AppHelper;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final int mode;

    public ImageLoadListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Modes 0 to 2 stay silent on failure. Mode 3 and any higher mode log a warning.
        switch (mode) {
            case 0:
            case 1:
            case 2:
                break;
            case 3: {
                // GlideException may be null here, so "Unknown error" stands in for its message.
                String message = (error != null) ? error.getMessage() : "Unknown error";
                AppHelper.logWarn("Glide load failed: " + message);
                break;
            }
            default: {
                String message = (error != null) ? error.getMessage() : "Unknown error";
                AppHelper.logWarn("Glide load failed: " + message);
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Every mode only reads the resource and returns false, so the target shows the image as
        // normal.
        switch (mode) {
            case 0: {
                // In every mode, a non-Drawable resource throws ClassCastException at the cast of
                // the generic bridge method, while null passes it.
                Drawable drawable = resource;
                return false;
            }
            case 1: {
                Drawable drawable = resource;
                return false;
            }
            case 2: {
                Drawable drawable = resource;
                return false;
            }
            case 3: {
                Drawable drawable = resource;
                return false;
            }
            default: {
                Drawable drawable = resource;
                return false;
            }
        }
    }

    private final void ignoreError(GlideException error) {
    }

    private final void ignoreErrorDetail(GlideException error) {
    }

    private final void ignoreErrorAlt(GlideException error) {
    }
}
