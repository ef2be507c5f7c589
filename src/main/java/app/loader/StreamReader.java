package app.loader;

/** The loader a factory makes for streamed sources (kind 3). */
public class StreamReader extends Loader {
    public final LoaderFactory factory;

    public StreamReader(LoaderFactory factory) {
        this.factory = factory;
    }
}
