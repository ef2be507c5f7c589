package app.loader;

public class ByteReader {
}
