/*
 * Carries one engine call on the owner's GLMapEngine as a Runnable and chooses the call by mode.
 * Mode 0 calls w, mode 1 calls u and then L, and any other mode calls x, each with the stored
 * level and enable flag. The three-argument constructor fixes mode at 0 and takes level before
 * enable, unlike the four-argument one.
 */
package app.map;

import com.autonavi.base.ae.gmap.GLMapEngine;

public final class EngineRunnable implements Runnable {
    public final int mode;

    public final int level;
    public final LocationClientCore owner;

    public final boolean enable;

    public EngineRunnable(LocationClientCore owner, boolean enable, int level, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.enable = enable;
        this.level = level;
    }

    public EngineRunnable(LocationClientCore owner, int level, boolean enable) {
        this.mode = 0;
        this.owner = owner;
        this.level = level;
        this.enable = enable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        LocationClientCore owner = this.owner;
        int level = this.level;
        boolean enable = this.enable;
        switch (mode) {
            case 0:
                // Mode 0 and the default branch catch and print any Throwable, including one
                // raised when engine is null.
                try {
                    owner.engine.w(level, enable);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // Mode 1 checks for a null engine instead of catching, so exceptions from u or L
                // reach the caller of run.
                GLMapEngine engine = owner.engine;
                if (engine != null) {
                    if (enable) {
                        engine.u(level, true);
                    } else {
                        engine.u(level, false);
                    }
                    owner.engine.L(level);
                    return;
                }
                return;
            default:
                try {
                    if (enable) {
                        owner.engine.x(level, true);
                    } else {
                        owner.engine.x(level, false);
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
