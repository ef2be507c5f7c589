package d9;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;

/**
 * Reads one image source more than once: its EXIF orientation (a), its bitmap (c), its type (f);
 * e stops the source from growing its read-ahead buffer once decoding is done.
 */
public interface x_2 {
    int a() throws IOException;

    Bitmap c(BitmapFactory.Options options) throws IOException;

    void e();

    ImageType f() throws IOException;
}
