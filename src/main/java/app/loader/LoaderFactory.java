package app.loader;

public interface LoaderFactory {
}
