package app.location.signal;

public class SignalListener {
}
