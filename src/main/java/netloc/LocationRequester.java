/*
 * Asks a network locator for location updates and hands each resulting fix to the listener held by
 * BaseLocator. start and stop are guarded by the running flag, so repeated calls do nothing until
 * the other one runs. start fills in the request before registering it, and stop unregisters it
 * and clears the shared netState.
 */
package netloc;

import app.config.IodState;
import app.config.LocationResultDispatcher;

import app.util2.CommonUtils;

import com.google.android.material.datepicker.SlotBinding;

import logging.LogConfig;

import listener.LocationListenerBase;

import app.location2.BaseLocator;

import looper.LooperHolder;

import nlclient.NlClientHolder;

import scene.SceneDetector;

public final class LocationRequester extends BaseLocator {
    /**
     * This LooperHolder is passed to requestUpdates. It hides the BaseLocator field of the same
     * name, which onNetLocation reaches through super.
     */
    public LooperHolder listener;
    public SlotBinding pickerHelper;
    public int priority;
    public IodState netState;
    public LocationResultDispatcher request;
    public boolean running;
    public boolean enabled;
    /**
     * One-shot flag: it is read by the next start and then cleared.
     */
    public boolean forceUpdate;
    public NlClientHolder locator;

    @Override
    public final void start() {
        if (!this.running) {
            this.running = true;

            final LocationListenerBase req = this.request;
            // timer comes from BaseLocator and is narrowed to int here.
            req.interval = (int) (this.timer);
            req.fromCache = false;
            // Timeout is 3000 when SceneDetector.fastMode is set, otherwise 10000.
            req.timeout = SceneDetector.fastMode ? 3000 : 10000;
            if (LogConfig.alwaysForceUpdate) {
                this.forceUpdate = true;
            }

            this.locator.requestUpdates(this.request, this.forceUpdate, this.listener);
            // Cleared after each request, so a forced update covers only one start unless
            // LogConfig.alwaysForceUpdate sets it again.
            this.forceUpdate = false;

            CommonUtils.logInfo("netloc", "req net update");
        }
    }

    /** Hands a network fix to the locator's receiver. */
    public final void onNetLocation(location.ExtLocation location) {
        // super.listener is the BaseLocator field, not the LooperHolder above. A fix is dropped
        // when that field is null.
        locator.TimeoutListener receiver = super.listener;
        if (receiver != null) {
            receiver.deliverLocation(location);
        }
    }

    @Override
    public final void stop() {
        if (this.running) {
            this.running = false;

            this.locator.removeUpdates(this.request);

            final IodState state = this.netState;
            // Other code can read netState, so the cached fix and its two timestamps are reset
            // together while holding its lock.
            synchronized (state) {
                state.location = null;
                state.firstTime = 0L;
                state.lastTime = 0L;
            }
        }
    }
}
