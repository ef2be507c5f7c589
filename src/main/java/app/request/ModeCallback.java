package app.request;

public class ModeCallback {
}
