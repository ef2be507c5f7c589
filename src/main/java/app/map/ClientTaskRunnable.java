/*
 * Runs one client request chosen by taskType against the shared LocationClientCore, taking its
 * arguments from intArg, payload and flag and clearing pending as each case starts. Requests that
 * need the render engine are queued as events on the core when the surface exists and the engine
 * is ready. Otherwise their values are parked in one of the core's deferred task objects, which
 * carry the same pending, flag and intArg fields. The remaining cases call the core directly, and
 * task 7 may also build and start the auth thread before it updates the auth setting.
 */
package app.map;

import android.content.Context;
import android.os.Looper;

import config.ConfigConstants;
import app.core.MapHandler;

import java.lang.ref.WeakReference;

public final class ClientTaskRunnable implements Runnable {
    /**
     * Integer argument: a mode, option, layer or level, depending on taskType. When a request is
     * deferred, the parked copy stores the core's engineId here instead, except for task 8, which
     * keeps the level.
     */
    public int intArg;
    /**
     * Raw bytes handed unchanged to applyStyleData for task 1 or to applyTextureData for task 2.
     */
    public byte[] payload;
    /**
     * Selects the branch in run. Values 0 through 12 have their own case, and any other value,
     * negatives included, runs the rotation and tilt reset.
     */
    public final int taskType;
    public final LocationClientCore client;
    /**
     * Cleared at the start of every case. The deferral paths set it to true on the deferred task
     * object to mark that object as holding a request.
     */
    public boolean pending;
    /**
     * Boolean argument for the chosen action. For task 7 it also decides whether the auth thread
     * is started.
     */
    public boolean flag;

    public ClientTaskRunnable(int taskType, LocationClientCore locationClientCore) {
        this.taskType = taskType;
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
                    LocationClientCore core = this.client;
                    boolean flag = this.flag;
                    // getClass() throws NullPointerException when client is null, and the outer
                    // catch prints it instead of letting it leave run.
                    core.getClass();
                    try {
                        // Case 0 maps to ActionTask code 4, and cases 9, 10 and 11 use codes 1, 2
                        // and 3, each with its own deferred slot. A newer request of the same kind
                        // therefore overwrites the values an older parked one left there.
                        if (core.surfaceCreated && core.engineReady) {
                            core.resumeRender();
                            core.queueEvent(new ActionTask(core, flag, 4));
                            return;
                        }
                        // Not ready yet: keep the request until the engine can take it
                        core.deferredAction4Task.flag = flag;
                        core.deferredAction4Task.pending = true;
                        core.deferredAction4Task.intArg = core.engineId;
                        return;
                    } catch (Throwable th) {
                        // A failure at this point is absorbed after reading the two log levels,
                        // and the task ends without rethrowing.
                        int mode = AppConstants.logLevel;
                        try {
                            int configMode = ConfigConstants.logLevel;
                            return;
                        } catch (Throwable th2) {
                            return;
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                this.pending = false;
                try {
                    // A throw from applyStyleData is printed and not rethrown.
                    this.client.applyStyleData(this.payload);
                    return;
                } catch (final Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                this.pending = false;
                try {
                    // Only Exception is caught here, so an Error from applyTextureData leaves run,
                    // unlike task 1, which catches Throwable.
                    this.client.applyTextureData(this.payload, null);
                    return;
                } catch (final Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 3:
                this.pending = false;
                // Tasks 3, 5, 6 and 8, and the setAuthEnabled call of task 7, have no catch, so
                // anything the core throws there propagates to whoever runs this task.
                this.client.applyMode(this.intArg, this.flag);
                return;
            case 4:
                this.pending = false;
                try {
                    this.client.setFeatureEnabled(this.flag);
                    return;
                } catch (final Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                this.pending = false;
                this.client.applyOption(this.intArg, this.flag);
                return;
            case 6:
                this.pending = false;
                int layer = this.intArg;
                // Holds the client's monitor for the whole refresh, so it cannot interleave with
                // other code that synchronizes on the same client object.
                synchronized (this.client) {
                    this.client.refreshMap(layer, false, null);
                }
                return;
            case 7:
                this.pending = false;
                boolean authEnabled = this.flag;
                // A thread is started only while flag is true and authThreadStarted is false. A
                // false flag skips straight to setAuthEnabled.
                if (authEnabled && !this.client.authThreadStarted) {
                    try {
                        // The thread object is built once and kept on the client, and later
                        // requests reuse it.
                        if (this.client.authThread == null) {
                            Context context = this.client.context;
                            AuthThread authThread = new AuthThread();
                            authThread.contextRef = null;
                            authThread.listener = null;
                            // The handler is bound to the main looper and given the new thread.
                            // The context is held only through a WeakReference, so the thread does
                            // not keep it reachable.
                            MapHandler mapHandler = new MapHandler(authThread, Looper.getMainLooper(), 9);
                            authThread.handler = mapHandler;
                            if (context != null) {
                                authThread.contextRef = new WeakReference<>(context);
                            }
                            authThread.core = this.client;
                            // retryCount and authDone are static, so building a new thread resets
                            // state that every AuthThread shares.
                            AuthThread.retryCount = 0;
                            AuthThread.authDone = false;
                            this.client.authThread = authThread;
                        }
                        this.client.authThread.setName("AuthProThread");
                        this.client.authThread.start();
                        // Set only after start returns. If anything above throws, the flag stays
                        // false and a later task 7 runs this block again.
                        this.client.authThreadStarted = true;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        int mode = AppConstants.logLevel;
                        try {
                            int configMode = ConfigConstants.logLevel;
                        } catch (Throwable th7) {
                        }
                    }
                }
                // Runs whether or not a thread was started, passing the requested flag and false.
                this.client.setAuthEnabled(authEnabled, false);
                return;
            case 8:
                this.pending = false;
                LocationClientCore engineOwner = this.client;
                int level = this.intArg;
                boolean enable = this.flag;
                // Same deferral rule as the ActionTask cases, but intArg keeps the requested level
                // rather than engineId.
                if (engineOwner.surfaceCreated && engineOwner.engineReady) {
                    engineOwner.resumeRender();
                    engineOwner.queueEvent(new EngineRunnable(engineOwner, level, enable));
                } else {
                    engineOwner.deferredEngineTask.flag = enable;
                    engineOwner.deferredEngineTask.pending = true;
                    engineOwner.deferredEngineTask.intArg = level;
                }
                return;
            case 9:
                this.pending = false;
                try {
                    LocationClientCore core = this.client;
                    boolean flag = this.flag;
                    core.getClass();
                    try {
                        if (core.surfaceCreated && core.engineReady) {
                            core.resumeRender();
                            core.queueEvent(new ActionTask(core, flag, 1));
                            return;
                        }
                        core.deferredAction1Task.flag = flag;
                        core.deferredAction1Task.pending = true;
                        core.deferredAction1Task.intArg = core.engineId;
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
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 10:
                this.pending = false;
                try {
                    LocationClientCore core = this.client;
                    boolean flag = this.flag;
                    core.getClass();
                    try {
                        if (core.surfaceCreated && core.engineReady) {
                            core.resumeRender();
                            core.queueEvent(new ActionTask(core, flag, 2));
                            return;
                        }
                        core.deferredAction2Task.flag = flag;
                        core.deferredAction2Task.pending = true;
                        core.deferredAction2Task.intArg = core.engineId;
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
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 11:
                this.pending = false;
                try {
                    LocationClientCore core = this.client;
                    boolean flag = this.flag;
                    core.getClass();
                    try {
                        if (core.surfaceCreated && core.engineReady) {
                            core.resumeRender();
                            core.queueEvent(new ActionTask(core, flag, 3));
                            return;
                        }
                        core.deferredAction3Task.flag = flag;
                        core.deferredAction3Task.pending = true;
                        core.deferredAction3Task.intArg = core.engineId;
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
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 12:
                this.pending = false;
                try {
                    LocationClientCore core = this.client;
                    boolean flag = this.flag;
                    core.getClass();
                    try {
                        // Task 12 needs only a created surface and a core that is not stopped. It
                        // does not check engineReady or resume rendering, and it passes flag as
                        // both toggle arguments.
                        if (core.surfaceCreated && !core.stopped.get()) {
                            core.queueEvent(new StateToggleTask(core, flag, flag));
                            return;
                        }
                        core.deferredToggleTask.flag = flag;
                        core.deferredToggleTask.pending = true;
                        core.deferredToggleTask.intArg = core.engineId;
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
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            default:
                this.pending = false;
                try {
                    LocationClientCore core = this.client;
                    core.getClass();
                    // resetRequested is set even when nothing can be queued, so the request is
                    // recorded while the engine or surface is down.
                    core.resetRequested = true;
                    if (core.engineReady && core.surfaceCreated) {
                        ProviderState state = core.mapConfig;
                        // Work is queued only when something changes. For example, rotate 30 with
                        // tilt 0 becomes 0 and 0 and one ClearCacheTask(1) is queued, while with
                        // both already 0 nothing is queued.
                        if (state.rotateAngle != 0 || state.tiltAngle != 0) {
                            state.rotateAngle = 0;
                            state.tiltAngle = 0;
                            core.queueEvent(new ClearCacheTask(1, core));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
