package builder;

public class BufferBuilder {
}
