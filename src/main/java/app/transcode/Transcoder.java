package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Turns a drawable resource into the encoded bytes of the image (bitmaps and GIFs).
 */
public interface Transcoder {
    Resource transformDrawable(Resource resource, Options options);
}
