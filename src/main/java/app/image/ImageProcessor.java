package app.image;

public class ImageProcessor {
}
