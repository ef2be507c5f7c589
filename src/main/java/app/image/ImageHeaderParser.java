package app.image;

public class ImageHeaderParser {
}
