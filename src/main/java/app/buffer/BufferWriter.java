package app.buffer;

public class BufferWriter {
}
