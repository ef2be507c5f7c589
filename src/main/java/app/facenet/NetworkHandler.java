package app.facenet;

public interface NetworkHandler {
}
