package codec;

public class StringCodec {
}
