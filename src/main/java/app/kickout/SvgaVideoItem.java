package app.kickout;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A loaded SVGA animation as SvgaDownloader hands it to its callback and the SVGA views play it.
 * source is where it was read from (the cache key), data its bytes. The SVGA player in this build
 * (the com.opensource.svgaplayer stand-in) draws nothing, so no frames are decoded: sprites and
 * images stay empty and the drawing code that walks them draws nothing.
 */
public class SvgaVideoItem {
    public final String source;
    public final byte[] data;
    public final List<Object> sprites = new ArrayList<>();
    public final Map<String, Bitmap> images = new HashMap<>();
    public boolean antiAlias = true;

    public SvgaVideoItem(String source, byte[] data) {
        this.source = source;
        this.data = data;
    }
}
