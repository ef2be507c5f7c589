package app.encoding;

public class Codec {
}
