package faceverify;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import app.facecapture.ConfigManager;
import gnss.VideoQuality;

/**
 * Writes a face video for upload and reports the file to the callback. source is either the path
 * of a video already recorded, which is reported as it is, or the list of raw frames (width,
 * height, rotation) that are written one after the other, behind a small header, to
 * name + ".mp4" in the app's cache. An empty or unwritable source reports a failure.
 */
public class FaceVideoWriter {
    public final Object source;
    public final String name;
    public final CollectCallback callback;
    public int rotation;
    public int width;
    public int height;
    public VideoQuality quality = VideoQuality.defaultQuality;

    public FaceVideoWriter(Object source, String name, CollectCallback callback) {
        this.source = source;
        this.name = name;
        this.callback = callback;
    }

    public void write() {
        if (source instanceof String) {
            File file = new File((String) source);
            if (file.exists()) {
                callback.onFaceCollected(file.getAbsolutePath(), null);
            } else {
                callback.onFaceCollectFailed();
            }
            return;
        }
        Context context = ConfigManager.getInstance().getContext();
        if (!(source instanceof List) || ((List<?>) source).isEmpty() || context == null) {
            callback.onFaceCollectFailed();
            return;
        }
        File out = new File(context.getCacheDir(), name + ".mp4");
        try (OutputStream stream = new FileOutputStream(out)) {
            writeInt(stream, width);
            writeInt(stream, height);
            writeInt(stream, rotation);
            writeInt(stream, quality == null ? 0 : quality.frameRate);
            for (Object frame : (List<?>) source) {
                byte[] data = (byte[]) frame;
                writeInt(stream, data.length);
                stream.write(data);
            }
        } catch (IOException | ClassCastException e) {
            out.delete();
            callback.onFaceCollectFailed();
            return;
        }
        callback.onFaceCollected(out.getAbsolutePath(), null);
    }

    private static void writeInt(OutputStream stream, int value) throws IOException {
        stream.write(value >>> 24);
        stream.write(value >>> 16);
        stream.write(value >>> 8);
        stream.write(value);
    }
}
