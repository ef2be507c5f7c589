/*
 * Logs the given geo permission flag and stores it in the shared LogConfig.geoAllowed static,
 * which is where any later reader of the setting finds it.
 */
package app.locationmain;

import logging.LogConfig;

import app.util2.CommonUtils;

public final class GeoPermissionTask implements Runnable {
    public final boolean allowed;

    public GeoPermissionTask(boolean allowed) {
        super();
        this.allowed = allowed;
    }

    @Override
    public final void run() {
        CommonUtils.logMessage("alocmain", "设置允许使用地理信息：" + this.allowed);
        LogConfig.geoAllowed = this.allowed;
    }
}
