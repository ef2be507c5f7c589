package app.upload;

public interface UploadListener {
}
