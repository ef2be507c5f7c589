package app.loader;

public class StreamReader {
}
