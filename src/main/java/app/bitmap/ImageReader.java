package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;

/** An image source read again from its start for each step: header type, orientation, bitmap. */
public interface ImageReader {
    int readOrientation() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    /** Stops the source from growing its read-ahead buffer once decoding is done. */
    void reset();

    ImageType getImageType() throws IOException;
}
