/*
 * Pairs a DanmakuManager request with a long timestamp, both public and mutable.
 */
package app.map;

import app.gift.overlay.DanmakuManager;

public final class TimedRequest {
    public long timestamp;
    public DanmakuManager request;
}
