package app.codec;

public interface CodecListener {
}
