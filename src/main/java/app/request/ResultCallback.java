package app.request;

public interface ResultCallback {
}
