/*
 * Holds one captured face frame: its raw NV21 data, size and rotation, the face attributes for one
 * frame and for several, and a lazily built display bitmap. toBitmap turns an NV21 buffer into a
 * rotated, horizontally mirrored ARGB bitmap and caches it in the bitmap field. reset starts a new
 * attribute collection and clears the face data but leaves the cached bitmap alone. attrsToString
 * joins the collected attributes for logging.
 */
package app.facecapture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.dtf.toyger.base.algorithm.TGFaceAttr;
import com.dtf.toyger.base.face.ToygerFaceAttr;

import image.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 人脸采集帧：保存采集到的人脸属性，并可将 NV21 图片数据转成 bitmap
 */
public final class FaceFrame {

    /**
     * Shared sentinel frame with every field left unset, including the bitmap.
     */
    public static final FaceFrame EMPTY;

    static {
        EMPTY = new FaceFrame();
        EMPTY.bitmap = null;
    }

    /**
     * Raw frame data, size and rotation; toBitmap does not read these fields, so callers pass them
     * in as arguments.
     */
    public byte[] yuvData;

    public int frameWidth;

    public int frameHeight;

    public int rotation;

    // 由 NV21 图片数据生成的 bitmap
    public Bitmap bitmap;

    public byte[] faceImage;

    public ToygerFaceAttr faceAttr;

    // 采集的多帧数据的属性集合
    public ArrayList faceAttrs;

    /**
     * 将 NV21 图片数据转成旋转并镜像后的 bitmap，结果会被缓存
     */
    public final synchronized Bitmap toBitmap(int width, byte[] frame, int height, int rotate) {

        // 已生成过则直接返回
        Bitmap cached = this.bitmap;
        // Any cached bitmap is returned whatever the arguments are, so a second call with a new
        // frame still gets the first result until bitmap is cleared.
        if (cached != null) {

            return cached;
        }

        // With no frame data or a zero width or height, and nothing cached, the result is null.
        if (frame != null && width != 0 && height != 0) {

            try {

                // NV21 转 JPEG
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                YuvImage yuv = new YuvImage(frame, ImageFormat.NV21, width, height, null);
                // The JPEG covers the whole frame at quality 100, so the only loss before decoding
                // comes from the JPEG step itself.
                yuv.compressToJpeg(new Rect(0, 0, width, height), 100, stream);
                byte[] image = stream.toByteArray();

                // 先只解析尺寸，计算采样率
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(image, 0, image.length, opts);
                // The requested size is half of the decoded JPEG size, for example 320x240 for a
                // 640x480 frame, and BitmapUtils picks the sample size from that.
                opts.inSampleSize = BitmapUtils.calculateInSampleSize(opts, opts.outWidth / 2, opts.outHeight / 2);

                // 按采样率解码
                opts.inJustDecodeBounds = false;
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                opts.inPurgeable = true;
                opts.inInputShareable = true;
                // If decoding fails, bmp is null and bitmap stays unset, so the method returns
                // null.
                Bitmap bmp = BitmapFactory.decodeByteArray(image, 0, image.length, opts);

                if (bmp != null) {

                    // 旋转
                    Matrix matrix = new Matrix();
                    // rotate is in degrees; createBitmap moves the rotated image back into
                    // positive coordinates.
                    matrix.setRotate(rotate);
                    Bitmap rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);

                    // 水平镜像
                    float[] mirror = {
                            -1.0f, 0.0f, 0.0f,
                            0.0f, 1.0f, 0.0f,
                            0.0f, 0.0f, 1.0f
                    };
                    Matrix m = new Matrix();
                    m.setValues(mirror);
                    // The matrix scales x by -1, giving a left-right mirror of the rotated image;
                    // filtering is on for this pass.
                    Bitmap flip = Bitmap.createBitmap(rotated, 0, 0, rotated.getWidth(), rotated.getHeight(), m, true);

                    // 释放中间生成的 bitmap
                    if (rotated != flip) {

                        // createBitmap may return its source bitmap unchanged, so an intermediate
                        // is recycled only when it is a different object from the result.
                        rotated.recycle();
                    }
                    // When rotate is 0, rotated can be bmp itself and was just recycled above, so
                    // the isRecycled check keeps bmp from being recycled twice.
                    if (bmp != flip && !bmp.isRecycled()) {

                        bmp.recycle();
                    }
                    this.bitmap = flip;
                }

            } catch (Exception e) {

                // 忽略异常，返回已有结果
            }

            // After an exception this returns whatever was cached, which is null on a first
            // attempt.
            return this.bitmap;
        }

        return null;
    }

    /**
     * The old list is cleared in place before it is replaced, so any holder of the old reference
     * also sees it empty.
     */
    public final void reset() {
        if (faceAttrs != null) {
            faceAttrs.clear();
        }
        faceAttrs = new ArrayList();
        faceImage = null;
        faceAttr = null;
    }

    public final String attrsToString() {
        StringBuilder sb = new StringBuilder("[");
        if (faceAttrs != null) {
            for (int i = 0; i < faceAttrs.size(); i++) {
                // Every element must be a ToygerFaceAttr, or the cast throws ClassCastException; a
                // null or empty list gives "[]".
                TGFaceAttr r = (ToygerFaceAttr) faceAttrs.get(i);
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(r.toString());
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
