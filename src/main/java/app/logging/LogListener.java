package app.logging;

public interface LogListener {
}
