package app.signal;

public class SignalHolder {
}
