package app.map;

/**
 * Camera configuration of the map: current rotation and tilt, the custom anchor the map turns
 * and zooms around, and the zoom and tilt limits.
 */
public final class ProviderState {
    public float rotateAngle;
    public float tiltAngle;
    public int anchorX;
    public int anchorY;
    public float minZoomLevel = 3.0f;
    public float maxZoomLevel = 20.0f;
    public float maxTilt = 60.0f;
}
