/*
 * Wraps one flag-driven action as a Runnable, with the action fixed at construction and chosen by
 * type when run is called. Codes 0 to 4 act on the map controller. Code 0 shows its panel or hides
 * its zoom UI. Codes 1 to 3 pass the flag to a GLMapEngine method along with the controller's
 * engineId. Code 4 passes only the flag. Any other code hands the provider's zone list and the
 * flag to its ZoneListener and then records a Tracker event. Codes 1 to 4 print and swallow any
 * Throwable, while code 0 and the default case let exceptions escape run.
 */
package app.map;

import android.view.View;

import com.amap.api.col._3sl.n5_2;
import com.autonavi.base.ae.gmap.GLMapEngine;

import java.util.List;

import kpi.KpiHolder;
import listeners.ZoneListener;
import tracker.Tracker;
import zone.ZoneProvider;

/**
 * Runnable whose type picks the action. Types 0 to 4 expect target to be a LocationClientCore and any
 * other type expects a KpiHolder. flag is passed through to the chosen action.
 */
public final class ActionTask implements Runnable {
    public final int type;
    public final Object target;
    public final boolean flag;

    /**
     * The argument order is target, flag, type, which differs from the field order; for example,
     * new ActionTask(core, true, 0) shows the panel.
     */
    public ActionTask(Object target, boolean state, int taskType) {
        this.type = taskType;
        this.target = target;
        this.flag = state;
    }

    @Override
    public final void run() {
        boolean show = this.flag;
        int taskType = this.type;
        Object context = this.target;

        switch (taskType) {
            case 0: {
                LocationClientCore controller = (LocationClientCore) context;
                // A false flag hides the zoom UI only when uiController is non-null; otherwise
                // nothing happens.
                if (show) {
                    controller.showPanel();
                } else {
                    n5_2 animator = controller.uiController;
                    if (animator != null) {
                        Boolean visibleFlag = Boolean.FALSE;
                        View zoomPage = animator.i;
                        // With no zoomPage view, the hide goes through animator.q with FALSE.
                        // Otherwise the view is set to GONE.
                        if (zoomPage == null) {
                            animator.q.a(animator, visibleFlag);
                        } else {
                            zoomPage.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
            case 1:
                // The cast sits inside the try, so a target of the wrong type is printed and
                // ignored here instead of thrown.
                try {
                    LocationClientCore controller = (LocationClientCore) context;
                    GLMapEngine engine = controller.engine;
                    engine.B(controller.engineId, show);
                } catch (Throwable error) {
                    error.printStackTrace();
                }
                break;
            case 2:
                try {
                    LocationClientCore controller = (LocationClientCore) context;
                    GLMapEngine engine = controller.engine;
                    engine.J(controller.engineId, show);
                } catch (Throwable error) {
                    error.printStackTrace();
                }
                break;
            case 3:
                try {
                    LocationClientCore controller = (LocationClientCore) context;
                    GLMapEngine engine = controller.engine;
                    engine.G(controller.engineId, show);
                } catch (Throwable error) {
                    error.printStackTrace();
                }
                break;
            case 4:
                try {
                    LocationClientCore controller = (LocationClientCore) context;
                    GLMapEngine engine = controller.engine;
                    // Unlike codes 1 to 3, this engine call takes no engineId.
                    engine.D(show);
                } catch (Throwable error) {
                    error.printStackTrace();
                }
                break;
            default: {
                KpiHolder kpiHolder = (KpiHolder) context;
                // The default case has no try, so a provider that is not a ZoneProvider makes this
                // cast throw out of run.
                ZoneProvider device = (ZoneProvider) kpiHolder.provider;
                List zoneList = device.getZones();
                // A null or empty zone list skips the listener, so no event is delivered and
                // Tracker.record is not called.
                if (zoneList != null && zoneList.size() > 0) {
                    ZoneProvider provider = (ZoneProvider) kpiHolder.provider;
                    ZoneListener listener = provider.listener;
                    if (listener != null) {
                        listener.onZonesChanged(zoneList, show);
                        // Recording happens only after a listener has actually been notified.
                        Tracker.record();
                    }
                }
                break;
            }
        }
    }
}
