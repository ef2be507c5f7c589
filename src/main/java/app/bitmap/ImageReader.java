package app.bitmap;

public interface ImageReader {
}
