/*
 * QbSdk pre-init callback with empty bodies, so core and view init completion are both ignored.
 */
package app.startup;

import com.tencent.smtt.sdk.QbSdk;

public final class NoOpQbInitCallback implements QbSdk.PreInitCallback {
    @Override
    public final void onCoreInitFinished() {
    }

    @Override
    public final void onViewInitFinished(boolean isX5Core) {
    }
}
