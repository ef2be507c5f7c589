package app.map;

/**
 * A surface the GL thread renders to; released once the thread lets it go.
 */
public final class RenderTarget {
    public boolean released;
}
