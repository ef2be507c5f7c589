package loading;

/** Something loaded in the background once it can be (BackgroundTask 24 calls tryLoad). */
public interface Loader {
    void tryLoad();
}
