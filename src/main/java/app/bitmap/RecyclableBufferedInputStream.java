package app.bitmap;

public class RecyclableBufferedInputStream {
}
