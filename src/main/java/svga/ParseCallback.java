package svga;

import app.kickout.SvgaVideoItem;

/**
 * Result of an SvgaDownloader load, delivered on the main thread: onComplete with the loaded
 * animation, or onError when it could not be read.
 */
public interface ParseCallback {
    void onComplete(SvgaVideoItem video);

    void onError();
}
