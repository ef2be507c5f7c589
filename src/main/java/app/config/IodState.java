/*
 * Holds two timestamps, an ExtLocation, a count, a timeout and a ready flag, with no logic.
 */
package app.config;

import location.ExtLocation;

public final class IodState {

    public long firstTime;
    public long lastTime;
    public ExtLocation location;
    public int count;
    public long timeoutMs;
    public boolean ready;
}
