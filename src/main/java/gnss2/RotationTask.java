/*
 * Runs one of three actions on a ViewInflater session, picked by mode: 0 registers the rotation
 * listener for sensor type 15 and re-arms the delayed session task, 1 unregisters it, and any
 * other mode posts a mode-1 task when the session is active. The started flag keeps registration
 * and removal paired.
 */
package gnss2;


import api.MapApi;
import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import app.flow.ViewInflater;
import app.util2.CommonUtils;

public final class RotationTask implements Runnable {
    public final int mode;
    public final ViewInflater session;

    public RotationTask(ViewInflater session, int mode) {
        this.mode = mode;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                if (!session.started) {
                    MapApi mapApi = ContextUtils.analyzer.getMapApi();
                    mapApi.addListener(
                            (RotationListener) session.listener,
                            15,
                            200000,
                            (MultiTypeHandler) session.handler);
                    // Clearing on registration means the 100-sample buffer holds only readings
                    // from the new run.
                    session.samples.clear();
                    CommonUtils.logInfo("gnssalgo", "GameRotationVector start");
                }
                ((MultiTypeHandler) session.handler)
                        .removeCallbacks2((RotationTask) session.task);
                ((MultiTypeHandler) session.handler)
                        .postDelayed2((RotationTask) session.task, 2000);
                // Every mode-0 run first removes any pending session.task and posts it again 2000
                // later, so repeated starts push that task back instead of queuing copies.
                session.started = true;
                break;
            case 1:
                if (session.started) {
                    MapApi mapApi = ContextUtils.analyzer.getMapApi();
                    mapApi.removeListener((RotationListener) session.listener);
                    CommonUtils.logInfo("gnssalgo", "GameRotationVector stop");
                }
                session.started = false;
                break;
            default:
                ViewInflater session = this.session;
                if (session.active) {
                    ((MultiTypeHandler) session.handler)
                            .post2(new RotationTask(session, 1));
                }
                break;
        }
    }
}
