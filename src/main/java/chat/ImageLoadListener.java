package chat;

import android.graphics.drawable.Drawable;

import app.common2.AppHelper;

import imageload.LoadListener;

import loaderror.LoadException;

/**
 * Mode selects behaviour per caller. Modes 3 and above log load failures; modes 0 to 2 ignore
 * them.
 */
public final class ImageLoadListener implements LoadListener {
    public final int mode;

    public ImageLoadListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onLoadFailed(LoadException error) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
                break;
            case 3: {
                // A null error is logged as "Unknown error" so getMessage is never called on null.
                String message = (error != null) ? error.getMessage() : "Unknown error";
                AppHelper.logWarn("Glide load failed: " + message);
                break;
            }
            default: {
                String message = (error != null) ? error.getMessage() : "Unknown error";
                AppHelper.logWarn("Glide load failed: " + message);
                return;
            }
        }
    }

    @Override
    public final void onResourceReady(Object resource) {
        switch (mode) {
            case 0: {
                // In every mode, a non-Drawable resource throws ClassCastException at this cast,
                // while null passes it.
                Drawable drawable = (Drawable) resource;
                return;
            }
            case 1: {
                Drawable drawable = (Drawable) resource;
                return;
            }
            case 2: {
                Drawable drawable = (Drawable) resource;
                return;
            }
            case 3: {
                Drawable drawable = (Drawable) resource;
                return;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                return;
            }
        }
    }

    private final void ignoreError(LoadException error) {
    }

    private final void ignoreErrorDetail(LoadException error) {
    }

    private final void ignoreErrorAlt(LoadException error) {
    }
}
