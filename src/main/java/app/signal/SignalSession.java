package app.signal;

public class SignalSession {
}
