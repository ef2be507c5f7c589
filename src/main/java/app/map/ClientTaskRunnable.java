package app.map;

import android.content.Context;
import android.os.Looper;

import config.ConfigConstants;
import app.core.MapHandler;

import java.lang.ref.WeakReference;

/**
 * One task object whose taskType selects the action. In every case pending is cleared before the
 * action starts. intArg, payload and flag are read only when run executes, not when the task is
 * created.
 */
public final class ClientTaskRunnable implements Runnable {
    public int intArg;
    public byte[] payload;
    public final int taskType;
    public final LocationClientCore client;
    public boolean pending;
    public boolean flag;

    public ClientTaskRunnable(int i, LocationClientCore locationClientCore) {
        this.taskType = i;
        this.client = locationClientCore;
        this.pending = false;
        this.flag = false;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                this.pending = false;
                try {
                    LocationClientCore locationClientCore = this.client;
                    boolean z = this.flag;
                    locationClientCore.getClass();
                    try {
                        // Both surfaceCreated and engineReady are required, and rendering is
                        // resumed before the ActionTask is queued.
                        if (locationClientCore.surfaceCreated && locationClientCore.engineReady) {
                            locationClientCore.resumeRender();
                            locationClientCore.queueEvent(new ActionTask(locationClientCore, z, 4));
                            return;
                        }
                        // Not ready yet: keep the request until the engine can take it
                        locationClientCore.deferredAction4Task.flag = z;
                        // Each deferral overwrites the previous one, so only the latest flag
                        // survives. intArg records the engineId current at the time of deferral.
                        locationClientCore.deferredAction4Task.pending = true;
                        locationClientCore.deferredAction4Task.intArg = locationClientCore.engineId;
                        return;
                    } catch (Throwable th) {
                        int mode = AppConstants.logLevel;
                        try {
                            int configMode = ConfigConstants.logLevel;
                            return;
                        } catch (Throwable th2) {
                            return;
                        }
                    }
                } catch (Throwable th3) {
                    th3.printStackTrace();
                    return;
                }
            case 1:
                this.pending = false;
                try {
                    // Failures while applying style or texture data are printed and swallowed.
                    this.client.applyStyleData(this.payload);
                    return;
                } catch (final Throwable th4) {
                    th4.printStackTrace();
                    return;
                }
            case 2:
                this.pending = false;
                try {
                    this.client.applyTextureData(this.payload, null);
                    return;
                } catch (final Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 3:
                this.pending = false;
                // Cases 3 and 5 have no try, so an exception from applyMode or applyOption
                // propagates to the thread running this task.
                this.client.applyMode(this.intArg, this.flag);
                return;
            case 4:
                this.pending = false;
                try {
                    this.client.setFeatureEnabled(this.flag);
                    return;
                } catch (final Throwable th5) {
                    th5.printStackTrace();
                    return;
                }
            case 5:
                this.pending = false;
                this.client.applyOption(this.intArg, this.flag);
                return;
            case 6:
                this.pending = false;
                int i3 = this.intArg;
                // refreshMap runs while holding the client's monitor, which serialises it with
                // other code synchronized on the client.
                synchronized (this.client) {
                    this.client.refreshMap(i3, false, null);
                }
                return;
            case 7:
                this.pending = false;
                boolean z2 = this.flag;
                // The auth thread is created at most once and started only while authThreadStarted
                // is false. If creation or start throws, authThreadStarted stays false.
                if (z2 && !this.client.authThreadStarted) {
                    try {
                        if (this.client.authThread == null) {
                            Context context = this.client.context;
                            AuthThread authThread = new AuthThread();
                            authThread.contextRef = null;
                            authThread.listener = null;
                            // The handler is bound to the main looper, and the context is held
                            // only through a WeakReference.
                            MapHandler mapHandler = new MapHandler(authThread, Looper.getMainLooper(), 9);
                            authThread.handler = mapHandler;
                            if (context != null) {
                                authThread.contextRef = new WeakReference<>(context);
                            }
                            authThread.core = this.client;
                            // retryCount and authDone are static, so creating a thread resets them
                            // for every AuthThread.
                            AuthThread.retryCount = 0;
                            AuthThread.authDone = false;
                            this.client.authThread = authThread;
                        }
                        this.client.authThread.setName("AuthProThread");
                        this.client.authThread.start();
                        this.client.authThreadStarted = true;
                    } catch (Throwable th6) {
                        th6.printStackTrace();
                        int mode = AppConstants.logLevel;
                        try {
                            int configMode = ConfigConstants.logLevel;
                        } catch (Throwable th7) {
                        }
                    }
                }
                // Runs whether or not the flag is set and whether or not the thread started.
                this.client.setAuthEnabled(z2, false);
                return;
            case 8:
                this.pending = false;
                LocationClientCore locationClientCore2 = this.client;
                int i6 = this.intArg;
                boolean z3 = this.flag;
                // Same deferral rule as the ActionTask cases, but intArg keeps the requested i6
                // rather than engineId.
                if (locationClientCore2.surfaceCreated && locationClientCore2.engineReady) {
                    locationClientCore2.resumeRender();
                    locationClientCore2.queueEvent(new EngineRunnable(locationClientCore2, i6, z3));
                } else {
                    locationClientCore2.deferredEngineTask.flag = z3;
                    locationClientCore2.deferredEngineTask.pending = true;
                    locationClientCore2.deferredEngineTask.intArg = i6;
                }
                return;
            case 9:
                this.pending = false;
                try {
                    LocationClientCore locationClientCore3 = this.client;
                    boolean z4 = this.flag;
                    locationClientCore3.getClass();
                    try {
                        if (locationClientCore3.surfaceCreated && locationClientCore3.engineReady) {
                            locationClientCore3.resumeRender();
                            locationClientCore3.queueEvent(new ActionTask(locationClientCore3, z4, 1));
                            return;
                        }
                        locationClientCore3.deferredAction1Task.flag = z4;
                        locationClientCore3.deferredAction1Task.pending = true;
                        locationClientCore3.deferredAction1Task.intArg = locationClientCore3.engineId;
                        return;
                    } catch (Throwable th8) {
                        int mode = AppConstants.logLevel;
                        try {
                            int configMode = ConfigConstants.logLevel;
                            return;
                        } catch (Throwable th9) {
                            return;
                        }
                    }
                } catch (Throwable th10) {
                    th10.printStackTrace();
                    return;
                }
            case 10:
                this.pending = false;
                try {
                    LocationClientCore locationClientCore4 = this.client;
                    boolean z5 = this.flag;
                    locationClientCore4.getClass();
                    try {
                        if (locationClientCore4.surfaceCreated && locationClientCore4.engineReady) {
                            locationClientCore4.resumeRender();
                            locationClientCore4.queueEvent(new ActionTask(locationClientCore4, z5, 2));
                            return;
                        }
                        locationClientCore4.deferredAction2Task.flag = z5;
                        locationClientCore4.deferredAction2Task.pending = true;
                        locationClientCore4.deferredAction2Task.intArg = locationClientCore4.engineId;
                        return;
                    } catch (Throwable th11) {
                        int mode = AppConstants.logLevel;
                        try {
                            int configMode = ConfigConstants.logLevel;
                            return;
                        } catch (Throwable th12) {
                            return;
                        }
                    }
                } catch (Throwable th13) {
                    th13.printStackTrace();
                    return;
                }
            case 11:
                this.pending = false;
                try {
                    LocationClientCore locationClientCore5 = this.client;
                    boolean z6 = this.flag;
                    locationClientCore5.getClass();
                    try {
                        if (locationClientCore5.surfaceCreated && locationClientCore5.engineReady) {
                            locationClientCore5.resumeRender();
                            locationClientCore5.queueEvent(new ActionTask(locationClientCore5, z6, 3));
                            return;
                        }
                        locationClientCore5.deferredAction3Task.flag = z6;
                        locationClientCore5.deferredAction3Task.pending = true;
                        locationClientCore5.deferredAction3Task.intArg = locationClientCore5.engineId;
                        return;
                    } catch (Throwable th14) {
                        int mode = AppConstants.logLevel;
                        try {
                            int configMode = ConfigConstants.logLevel;
                            return;
                        } catch (Throwable th15) {
                            return;
                        }
                    }
                } catch (Throwable th16) {
                    th16.printStackTrace();
                    return;
                }
            case 12:
                this.pending = false;
                try {
                    LocationClientCore locationClientCore6 = this.client;
                    boolean z7 = this.flag;
                    locationClientCore6.getClass();
                    try {
                        // This toggle needs only a created surface and a client that is not
                        // stopped. engineReady is not checked, and rendering is not resumed.
                        if (locationClientCore6.surfaceCreated && !locationClientCore6.stopped.get()) {
                            locationClientCore6.queueEvent(new StateToggleTask(locationClientCore6, z7, z7));
                            return;
                        }
                        locationClientCore6.deferredToggleTask.flag = z7;
                        locationClientCore6.deferredToggleTask.pending = true;
                        locationClientCore6.deferredToggleTask.intArg = locationClientCore6.engineId;
                        return;
                    } catch (Throwable th17) {
                        int mode = AppConstants.logLevel;
                        try {
                            int configMode = ConfigConstants.logLevel;
                            return;
                        } catch (Throwable th18) {
                            return;
                        }
                    }
                } catch (Throwable th19) {
                    th19.printStackTrace();
                    return;
                }
            default:
                this.pending = false;
                try {
                    LocationClientCore locationClientCore7 = this.client;
                    locationClientCore7.getClass();
                    // resetRequested is set even when the engine or surface is not ready.
                    locationClientCore7.resetRequested = true;
                    if (locationClientCore7.engineReady && locationClientCore7.surfaceCreated) {
                        ProviderState state = locationClientCore7.mapConfig;
                        // Angles are zeroed and the cache task is queued only when at least one
                        // angle is non-zero. With both already 0, nothing is queued.
                        if (state.rotateAngle != 0 || state.tiltAngle != 0) {
                            state.rotateAngle = 0;
                            state.tiltAngle = 0;
                            locationClientCore7.queueEvent(new ClearCacheTask(1, locationClientCore7));
                        }
                    }
                } catch (Throwable th20) {
                    th20.printStackTrace();
                }
                return;
        }
    }
}
