package callbacks;

/** Told, each time a sprite key's image is drawn, the canvas area it covers (left, top, right, bottom). */
public interface ClickAreaListener {
    void onResponseArea(String key, int x0, int y0, int x1, int y1);
}
