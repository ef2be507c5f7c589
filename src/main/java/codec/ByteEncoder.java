package codec;

public class ByteEncoder {
}
