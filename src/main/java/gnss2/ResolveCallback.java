/*
 * Handles the result of a resolve step: on code 1 it loads a model from the detail text and
 * classifies the forward callback's code into a level, then publishes that level to
 * ResultStore.mode and hands the code to the owning RequestTask as its request, disabling it.
 */
package gnss2;

import app.flow.TabStyleHelper;
import app.locationmain.RequestTask;
import app.utils.LocationHelper;
import resolve.ResolveContext;
import store.ResultStore;

public final class ResolveCallback extends LocationHelper {
    public final ResolveContext context;
    public final int[] predictionBuffer;

    public ResolveCallback(ResolveContext parentContext, int[] levelArray) {
        this.context = parentContext;
        this.predictionBuffer = levelArray;
    }

    @Override
    public final void onError(int errorCode, String detail) {
        String strGStatus = null;
        int detectedLevel = 0;
        int[] levelArray = this.predictionBuffer;
        ResolveContext parent = this.context;

        if (errorCode == 1) {
            ForwardCallback forwardObj = parent.forward;
            strGStatus = detail;
            if (RequestTask.loadModel(forwardObj.owner, strGStatus, forwardObj.key)) {
                ForwardCallback fwd = parent.forward;
                detectedLevel = TabStyleHelper.classify(
                        fwd.code,
                        (int[]) fwd.owner.leftChildren,
                        (int[]) fwd.owner.rightChildren,
                        (double[]) fwd.owner.thresholds,
                        (int[]) fwd.owner.indices,
                        (int[]) fwd.owner.classes
                );
                levelArray[0] = detectedLevel;
            }
        }

        // levelArray[0] is written only after a successful load and classify, so otherwise it
        // keeps whatever the caller stored; zero falls back to mode 2.
        if (levelArray[0] != 0) {
            ResultStore.mode = levelArray[0];
        } else {
            ResultStore.mode = 2;
        }

        RequestTask owner = parent.forward.owner;
        owner.enabled = false;
        owner.request = parent.forward.code;
    }
}
