package stream;

/**
 * The byte buffer the okio-like Source/Sink/BufferedSource/BufferedSink interfaces of this package
 * read into and write from (okio's Buffer). Nothing in the app creates or fills one: the
 * interfaces only name it.
 */
public final class Buffer {
}
