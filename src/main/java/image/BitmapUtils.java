package image;

import android.graphics.BitmapFactory;

/**
 * Sampling helper for decoding camera frames at a reduced size.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The largest power-of-two sample size that keeps both decoded sides at least the requested
     * size; 1 when the image (bounds read into options) is already no larger than requested.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
