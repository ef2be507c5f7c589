package app.transcode;

public interface Transcoder {
}
