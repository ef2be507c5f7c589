package app.fab;

public interface ButtonSize {
}
