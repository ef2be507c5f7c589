package app.map;

import gnss.LocationListener;

/**
 * One listener of the location client (LocationServiceManager) with what it asked for: the listener
 * fixes go to, its mode (locateMode), interval and least distance, the shortest time it accepts
 * without a fix (minInterval), whether it wants addresses (enabled), whether the user allowed
 * geographic information (allowed), its language (mode: 1 Chinese, 2 English) and whether it
 * wants Wi-Fi scans collected (collectFlag 1).
 */
public class FamilyCallback {
    public LocationListener listener;
    public int locateMode;
    public long interval = 2000L;
    public float distance;
    public long minInterval = 30000L;
    public boolean enabled;
    public boolean allowed;
    public int mode = 1;
    public int collectFlag;
}
