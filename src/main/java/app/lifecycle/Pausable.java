package app.lifecycle;

public interface Pausable {
    void pause();
}
