package app.request;

public interface RequestCallback {
}
