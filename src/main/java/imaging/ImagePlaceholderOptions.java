package imaging;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of covers and thumbnails by radius pixels.
 */
public final class ImagePlaceholderOptions extends BitmapTransformation {
    private static final byte[] ID_BYTES = "imaging.ImagePlaceholderOptions".getBytes(StandardCharsets.UTF_8);

    public final int radius;

    public ImagePlaceholderOptions(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImagePlaceholderOptions && ((ImagePlaceholderOptions) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * ImagePlaceholderOptions.class.getName().hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
