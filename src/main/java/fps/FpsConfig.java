package fps;

/**
 * Cloud switch of the network-location FPS (fingerprint positioning) requests.
 */
public class FpsConfig {
    public boolean enabled;
}
