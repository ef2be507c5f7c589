package app.scan;

import app.state.SignalState;

/**
 * A wifi sighting with the position it was seen at.
 */
public class WifiSample {
    public int x;
    public int y;
    public int radius;
    public SignalState state;
    public long time;
}
