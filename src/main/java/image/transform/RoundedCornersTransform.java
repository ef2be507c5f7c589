/*
 * A Glide bitmap transformation that center-crops the image to the requested size, then draws it
 * into an ARGB_8888 bitmap clipped to a shape with rounded top corners of radius 16. Bitmaps are
 * taken from Glide's shared BitmapPool and handed back to it, and a constant disk cache key
 * matches the fixed shape.
 */
package image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class RoundedCornersTransform implements Transformation<Bitmap> {

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is a constant, so every instance shares cached results. Changing the radius or
        // which corners are rounded needs a new key string, or bitmaps already cached in the old
        // shape would be reused.
        messageDigest.update("top_rounded_corners_16".getBytes());
    }

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        final BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = TransformationUtils.centerCrop(bitmapPool, resource.get(), outWidth, outHeight);
        final Bitmap roundedBitmap  = bitmapPool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Bitmap target = roundedBitmap != null ? roundedBitmap : Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Path path = new Path();
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Only the top-left and top-right corners are rounded.
        path.addRoundRect(rect, new float[]{16, 16, 16, 16, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.clipPath(path);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // obtain wraps target so that Glide can return it to bitmapPool when the resource is
        // released.
        return BitmapResource.obtain(target, bitmapPool);
    }
}
