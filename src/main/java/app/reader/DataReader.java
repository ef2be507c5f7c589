package app.reader;

public interface DataReader {
}
