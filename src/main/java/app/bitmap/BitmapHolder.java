package app.bitmap;

public class BitmapHolder {
}
