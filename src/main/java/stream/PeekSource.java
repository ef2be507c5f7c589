package stream;

/** What BufferedSource.peek() hands back (okio's PeekSource); the interface only names it. */
public final class PeekSource {
}
