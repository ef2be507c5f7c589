package app.callback2;

public class CallbackHolder {
}
