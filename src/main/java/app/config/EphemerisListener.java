/*
 * Passes a ready ephemeris file path to the native RTK navigation setup, then logs the path, the
 * reported status and the native return code. An empty path does nothing.
 */
package app.config;

import app.context.ContextUtils;
import app.util2.CommonUtils;
import com.autonavi.jni.location.security.NativeCore;
import ephemeris.EphemerisCallback;
import util.LocationUtil;

public final class EphemerisListener implements EphemerisCallback {
    @Override
    public final void onEphemerisReady(String ephFilePath, String status) {
        if (LocationUtil.isEmpty(ephFilePath)) {
            return;
        }

        int result = 0;
        try {
            // getClass() throws NullPointerException when resolver is null. The outer catch
            // swallows it, so setup is skipped and 0 is logged.
            ContextUtils.resolver.getClass();
            try {
                result = NativeCore.setupRTKnav(ephFilePath);
            } catch (Throwable e) {
                CommonUtils.logThrowable("a", e);
            }
        } catch (Throwable e) {
        }
        CommonUtils.logInfo("IodDiscern2",
                " Ephemeris filePath:" + ephFilePath + ", " + status + ", rtkNavOk :" + result);
    }
}
