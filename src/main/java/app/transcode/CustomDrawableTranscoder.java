package app.transcode;

public class CustomDrawableTranscoder {
}
