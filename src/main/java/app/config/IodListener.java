package app.config;

public interface IodListener {
}
