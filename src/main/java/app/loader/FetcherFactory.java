package app.loader;

public interface FetcherFactory {
}
