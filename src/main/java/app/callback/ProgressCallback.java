package app.callback;

public interface ProgressCallback {
}
