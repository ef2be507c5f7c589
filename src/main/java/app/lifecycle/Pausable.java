package app.lifecycle;

public interface Pausable {
}
