package codec;

public class DecodeException extends Exception {
}
