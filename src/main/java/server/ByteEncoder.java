package server;

public class ByteEncoder {
    public static String apiEndpoint;
    public static Object serverRequest;
    public static Object userRequest;
}
