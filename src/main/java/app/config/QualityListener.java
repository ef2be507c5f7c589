/*
 * Counts each non-null delivered location, plus a second counter when j() returns 1. It stores and
 * forwards nothing, and the mask goes straight to LocationListenerBase.
 */
package app.config;

import listener.LocationListenerBase;
import location.ExtLocation;

public final class QualityListener extends LocationListenerBase {
    public QualityListener(int mask) {
        super(mask);
    }

    @Override
    public final void onLocation(ExtLocation location) {
        if (location != null) {
            com.bumptech.glide.SharedUtils.countStat(100824);
            if (location.j() == 1) {
                com.bumptech.glide.SharedUtils.countStat(100825);
            }
        }
    }
}
