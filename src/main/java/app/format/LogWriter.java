package app.format;

public class LogWriter {
}
