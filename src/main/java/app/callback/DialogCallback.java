package app.callback;

public class DialogCallback {
}
