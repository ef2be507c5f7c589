package app.facenet;

public class VerifyCallback {
}
