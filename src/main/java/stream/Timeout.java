package stream;

/** The deadline a Source or Sink reports (okio's Timeout); the interfaces only name it. */
public class Timeout {
}
