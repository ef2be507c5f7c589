package preload;

/**
 * Created once per process when the application starts.
 */
public final class Preloader {
    public static final Preloader INSTANCE = new Preloader();

    private Preloader() {
    }
}
