package app.reader;

public class EndOfStreamException extends Exception {
}
