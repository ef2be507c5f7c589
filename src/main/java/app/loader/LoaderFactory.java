package app.loader;

/** Makes the loader for a set of loader options. */
public interface LoaderFactory {
    Loader createLoader(LoaderOptions options);
}
