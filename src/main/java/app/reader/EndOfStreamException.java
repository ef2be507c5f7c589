package app.reader;

import java.io.IOException;

/** The stream ended before the value being read was complete. */
public class EndOfStreamException extends IOException {
}
