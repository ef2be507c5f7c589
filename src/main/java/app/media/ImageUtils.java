/*
 * Static image helpers for upload and display. They copy a content URI to a cache file, crop a
 * bitmap to an aspect ratio around its centre, round its corners and look up MediaStore paths.
 * loadImage chains these steps. A local path is decoded, passed to centerCropBitmap and then to
 * toRoundedBitmap on the calling thread. An http URL goes through Glide into RoundedImageTarget
 * with the same size, radius and design width. The dp and sp conversions use the system display
 * metrics.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 通用工具扩展类
 */
public abstract class ImageUtils {

    /**
     * 将Uri中的图片保存到缓存目录
     * @param context 上下文
     * @param uri 图片uri
     * @return 缓存目录中的图片文件
     * @throws IOException IO异常
     */
    public static File saveUriToCache(Context context, Uri uri) throws IOException {
        // 1. 使用ContentResolver打开图片流
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        // If the resolver returns no stream, the method returns null before creating any file; a
        // URI that cannot be opened throws instead.
        if (inputStream == null) return null;

        // 2. 在缓存目录创建临时文件
        String fileName = "upload_" + System.currentTimeMillis() + ".jpg";
        // The name always ends in .jpg, whatever format the source really has.
        File cacheFile = new File(context.getCacheDir(), fileName);
        // 4. 关闭流，完成写入: both streams close when the copy ends or fails.
        try (InputStream in = inputStream; FileOutputStream outputStream = new FileOutputStream(cacheFile)) {
            // 3. 将数据流写入文件
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
        }

        return cacheFile;
    }

    /**
     * 将一张图片裁剪为指定宽高比（居中裁剪）
     * @param sourceBitmap 原始图
     * @param targetWidth 目标宽
     * @param targetHeight 目标高
     * @return 裁剪后的图
     */
    public static Bitmap centerCropBitmap(Bitmap sourceBitmap, int targetWidth, int targetHeight) {
        int sourceWidth = sourceBitmap.getWidth();
        int sourceHeight = sourceBitmap.getHeight();

        // 目标图片的宽高比
        float targetRatio = (float) targetWidth / targetHeight;
        // 原始图片的宽高比
        float sourceRatio = (float) sourceWidth / sourceHeight;

        int newWidth;
        int newHeight;

        // Example: a 400x300 source for a 1:1 target has ratio 1.33 > 1, so height 300 is kept,
        // the width becomes 300, and startX = (400 - 300) / 2 = 50.
        if (sourceRatio > targetRatio) {
            // 如果原图比目标图更宽，则保留高度，裁剪左右
            newHeight = sourceHeight;
            newWidth = (int) (newHeight * targetRatio);
        } else {
            // 如果原图比目标图更高，则保留宽度，裁剪上下
            newWidth = sourceWidth;
            // The float-to-int casts truncate, so the crop may come out a pixel short of the exact
            // ratio. A targetHeight of 0 makes targetRatio infinite, which sends this branch to a
            // height of 0, and createBitmap then throws.
            newHeight = (int) (newWidth / targetRatio);
        }

        // Halving the leftover centres the crop; with an odd leftover, the extra pixel goes to the
        // right or bottom edge.
        int startX = (sourceWidth - newWidth) / 2;
        int startY = (sourceHeight - newHeight) / 2;

        // 从原图中裁剪出中心部分的位图
        return Bitmap.createBitmap(sourceBitmap, startX, startY, newWidth, newHeight);
    }

    public static void loadImage(ImageView imageView, String url, int cornerRadius,
                                 int targetWidth, int targetHeight) {
        DisplayMetrics displayMetrics = imageView.getContext().getResources().getDisplayMetrics();
        // A 1080 px screen at 480 dpi (density 3.0) gives 1080 / 3 = 360; at 420 dpi the
        // fractional density 2.625 is kept, which gives 411.
        int designWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // Any string starting with http, https included, is loaded through Glide; anything else is
        // treated as a local file path. A null url throws here.
        if (url.startsWith("http")) {
            RequestBuilder requestBuilder = Glide.with(imageView.getContext())
                    .asBitmap().load(url).listener(new ImageLoadListener(imageView));

            // 使用自定义target
            RoundedImageTarget roundedTarget = new RoundedImageTarget(targetWidth, targetHeight,
                    cornerRadius, designWidth, imageView);
            requestBuilder.into(roundedTarget);
        } else {
            // decodeFile returns null for a missing or unreadable file. Cropping is then skipped,
            // toRoundedBitmap passes the null through, and the ImageView is cleared.
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            if (bitmap != null) bitmap = centerCropBitmap(bitmap, targetWidth, targetHeight);
            bitmap = toRoundedBitmap(bitmap, cornerRadius, designWidth);
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * 将sp值转换为px值
     */
    public static int spToPx(float sp) {
        // The cast truncates: 14 sp at scaled density 3.0 gives 42.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                Resources.getSystem().getDisplayMetrics()
        );
    }
    
    /**
     * 将dp值转换为px值
     */
    public static int dpToPx(float dp) {
        // Example: 1.5 dp at density 2.625 gives 3.9375, which truncates to 3.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * 将Bitmap转换为圆角图片
     *
     * @param bitmap 原始图
     * @param cornerRadius 圆角半径（相对于 designSize）
     * @param designSize 圆角半径所参照的宽度
     * @return 带圆角的图片
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmap, int cornerRadius, int designSize) {
        if (bitmap == null) return null;

        // The radius is given in design-width units and scaled to the bitmap: radius 8 with
        // designSize 360 on a 1080 px bitmap gives 8 / 360 * 1080 = 24 px. A designSize of 0 makes
        // the float result infinite, and a positive radius then becomes Integer.MAX_VALUE.
        cornerRadius = (int) ((float) cornerRadius / designSize * bitmap.getWidth());
        // 创建一个与原图大小相同的空白位图
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        // 创建画布
        Canvas canvas = new Canvas(output);

        // Only the alpha of this opaque colour matters, because SRC_IN keeps source pixels only
        // where the mask has coverage.
        final int color = 0xff000000;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        // 启用抗锯齿
        paint.setAntiAlias(true);
        // 设置画笔颜色
        paint.setColor(color);

        // 先在画布上画一个圆角矩形（作为裁剪路径）
        canvas.drawARGB(0, 0, 0, 0);
        // The rounded rectangle must be drawn before the bitmap, since it is the destination mask
        // that SRC_IN clips against; the corners outside it stay transparent.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // 设置混合模式，使图片只在圆角矩形范围内绘制
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The source and destination rects are the same full-size rectangle, so the image is
        // copied one to one without scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Reads the DATA column of the first row and returns null when the query gives no cursor or no rows.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // 根据Uri查询对应的文件路径
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            String realPath = null;
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the cursor has no DATA
                // column, and the stored value itself can be null.
                realPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            // The cursor is closed on both the row and the no-row paths before the method returns.
            cursor.close();
            return realPath;
        }
        return null;
    }
}
