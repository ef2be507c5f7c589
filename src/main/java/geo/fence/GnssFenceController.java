/*
 * Controls a GNSS fence on a given looper. The constructor builds a dispatcher, a fence cache
 * under rootDir/fences/gnss, a disabled fence request and the algorithm request's callback, and
 * derives a device key. stop ends a started session by asking the manager to drop algorithm type 0
 * and removing location updates if the fence was active.
 */
package geo.fence;

import app.bridge.MultiTypeHolder;
import app.common.MultiTypeHandler;
import app.config.LocationResultDispatcher;
import app.context.ContextUtils;
import app.estimate.CacheEditor;
import app.locationmain.RequestTask;
import util.LocationUtil;
import logging.LogConfig;
import fence.data.FenceValues;
import gnss.algo.AlgoTask;
import looper.LooperHolder;

public final class GnssFenceController {
    public boolean started = false;
    public final MultiTypeHandler algoEngine;
    public final GnssAlgoManager manager;
    public final CacheEditor fenceManager;
    public boolean fenceActive = false;
    /** When the algorithm last reported the fence left (fenceActive turned off). */
    public long lastActiveTime;
    public final RequestTask fenceRequest;
    public long timestamp;
    public String appKey = "";
    public final AlgoTask algoRequest = new AlgoTask();
    public boolean registered = false;
    public final LocationResultDispatcher fenceCallback = new LocationResultDispatcher(this);

    public GnssFenceController(LooperHolder holder, GnssAlgoManager manager) {
        this.algoEngine = ContextUtils.cache.createDispatcher(holder, null);
        this.manager = manager;

        CacheEditor editor = new CacheEditor(0);
        editor.values = new FenceValues();
        String path = LocationUtil.rootDir + "/fences/gnss";
        editor.entry = new ActivityClickListener(editor, path, holder);
        this.fenceManager = editor;
        RequestTask request = new RequestTask(1);
        request.enabled = false;
        request.key = "";
        request.handler = this.algoEngine;
        this.fenceRequest = request;
        this.algoRequest.callback = new MultiTypeHolder(this);
        String model = LogConfig.getModel();
        String brand = LogConfig.getBrand();
        // The key is the lower-case brand, a dot, then the lower-case model with spaces turned
        // into hyphens; for example, brand Brand with model Model A1 gives brand.model-a1. If
        // either value is empty, the key stays empty.
        if (!LocationUtil.isEmpty(model) && !LocationUtil.isEmpty(brand)) {
            String normalizedModel = model.replaceAll(" ", "-").toLowerCase();
            this.appKey = brand.toLowerCase() + "." + normalizedModel;
        }

    }
    public final void stop() {
        if (this.started) {
            GnssAlgoManager manager = this.manager;
            // Command 3 with arg 0 reaches removeAlgo(0) in the manager. Before init the manager
            // has no handler, so the send is skipped.
            if (manager != null && manager.initDone) {
                manager.dispatchRequest(3, 0, null);
            }

            registered = false;
            // Location updates are removed only while the fence is active.
            if (this.fenceActive) {
                ContextUtils.store.removeUpdates(this.fenceCallback);
            }

            this.fenceActive = false;
        }

        this.started = false;
    }
}
