package app.facenet;

public class InitCallback {
}
