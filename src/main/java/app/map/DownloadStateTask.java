/*
 * Runs one state transition of a download handler. The kind field picks which of finish, fail,
 * cancel, pause and proceed are overridden; any other kind defers to MapTask. Most transitions
 * pass a state object held by the handler to beforeTransition, then hand the same object to
 * handler.C, then call notifyState on handler.v cast to MapTask. In execute, the default kind
 * looks up a download URL for the handler's city code, stores the URL, version and size on the
 * handler and passes the handler to the OfflineManager listener. If no URL is found, it falls back
 * to the stateCode of handler.s.
 */
package app.map;

import android.content.Context;

import common.MapLoadException;

import java.util.ArrayList;

public final class DownloadStateTask extends MapTask {

    /**
     * Selects the behaviour of each override; the code handles kinds 0 to 5 explicitly, and any
     * other value takes the URL-fetch branch of execute and the MapTask defaults elsewhere.
     */
    public final int kind;

    /**
     * The state code and handler go to MapTask, which keeps the handler used by every method here.
     */
    public DownloadStateTask(int stateCode, com.amap.api.col._3sl.h2_2 handler, int kind) {
        super(stateCode, handler);
        this.kind = kind;
    }

    @Override
    public void finish() {
        // Only kind 2 overrides finish; it moves the handler to handler.o and notifies handler.v.
        switch (this.kind) {
            case 2:
                this.beforeTransition(this.handler.o);
                this.handler.C(this.handler.o);
                ((MapTask) this.handler.v).notifyState();
                return;
            default:
                super.finish();
        }
    }

    @Override
    public void fail(int code) {
        // Kinds 2 and 5 share one mapping from failure code to target: 101 gives handler.s, 102
        // gives handler.t, 103 gives handler.u, and any other code, such as 0 or 500, gives
        // handler.r.
        switch (this.kind) {
            case 2: {
                Object target;
                // For example, fail(102) on kind 5 selects handler.t here.
                switch (code) {
                    case 101:
                        target = this.handler.s;
                        break;
                    case 102:
                        target = this.handler.t;
                        break;
                    case 103:
                        target = this.handler.u;
                        break;
                    default:
                        target = this.handler.r;
                        break;
                }
                this.beforeTransition(target);
                Object next;
                // This switch repeats the mapping above, so next is the same object that
                // beforeTransition just received.
                switch (code) {
                    case 101:
                        next = this.handler.s;
                        break;
                    case 102:
                        next = this.handler.t;
                        break;
                    case 103:
                        next = this.handler.u;
                        break;
                    default:
                        next = this.handler.r;
                        break;
                }
                this.handler.C(next);
                ((MapTask) this.handler.v).notifyState();
                return;
            }
            case 5: {
                Object target;
                switch (code) {
                    case 101:
                        target = this.handler.s;
                        break;
                    case 102:
                        target = this.handler.t;
                        break;
                    case 103:
                        target = this.handler.u;
                        break;
                    default:
                        target = this.handler.r;
                        break;
                }
                this.beforeTransition(target);
                Object next;
                switch (code) {
                    case 101:
                        next = this.handler.s;
                        break;
                    case 102:
                        next = this.handler.t;
                        break;
                    case 103:
                        next = this.handler.u;
                        break;
                    default:
                        next = this.handler.r;
                        break;
                }
                this.handler.C(next);
                ((MapTask) this.handler.v).notifyState();
                return;
            }
            default:
                // Kinds other than 2 and 5 keep the MapTask failure handling.
                super.fail(code);
        }
    }

    @Override
    public void cancel() {
        // Only kind 4 overrides cancel; it moves the handler to handler.l and notifies handler.v.
        switch (this.kind) {
            case 4:
                this.beforeTransition(this.handler.l);
                this.handler.C(this.handler.l);
                ((MapTask) this.handler.v).notifyState();
                return;
            default:
                super.cancel();
        }
    }

    @Override
    public final void restart() {
        this.beforeTransition(this.handler.k);
        // handler.j is zeroed after beforeTransition has run and before C installs the new state.
        this.handler.j = 0;
        this.handler.C(this.handler.k);
        this.handler.F();
    }

    @Override
    public final void execute() {
        // Kinds 0 and 1 call J, kinds 2 and 3 call F, and kind 4 calls F and then removes the
        // handler from the offline listener. Every other kind resolves a download URL first.
        switch (this.kind) {
            case 0:
                this.handler.J();
                return;
            case 1:
                this.handler.J();
                return;
            case 2:
                this.handler.F();
                return;
            case 3:
                this.handler.F();
                return;
            case 4: {
                this.handler.F();
                // getInstance may return null, and the listener may be unset. Both are checked so
                // that removal is skipped rather than failing.
                OfflineManager manager = OfflineManager.getInstance(this.handler.w);
                if (manager != null) {
                    OfflineManager.TaskListener callback = manager.listener;
                    if (callback != null) {
                        callback.remove(this.handler);
                    }
                }
                return;
            }
            default: {
                com.amap.api.col._3sl.h2_2 city = this.handler;
                String code = city.e;
                // Every break out of this block ends at the fallback below, which sets the
                // stateCode of handler.s and notifies handler.v.
                fetch:
                {
                    // A null or empty city code skips the request and goes straight to the
                    // fallback.
                    if (code != null && !code.isEmpty()) {
                        try {
                            String current = city.e;
                            // Codes 100000 and 000001 are both requested as 000000; any other
                            // code, for example 110000, is sent unchanged.
                            String requestCode = "100000".equals(current) || "000001".equals(current) ? "000000" : current;
                            BaseRequest request = new CityPackRequest(city.w, requestCode);
                            CityPackResult result;
                            try {
                                // A NetworkException is rethrown as MapLoadException, and that is
                                // caught below and sent to the fallback.
                                result = (CityPackResult) request.execute();
                            } catch (NetworkException e) {
                                throw new MapLoadException(e.errorMessage);
                            }
                            // A null result or one without success counts as no URL.
                            if (result == null || !result.success) {
                                break fetch;
                            }
                            ArrayList urls = result.urls;
                            if (urls == null || urls.isEmpty()) {
                                break fetch;
                            }
                            city.f = result.urls.get(0);
                            city.I();
                            String version = result.version;
                            // The handler's version and size are overwritten only by a non-empty
                            // version and a positive size. A size of 0 leaves the previous
                            // handler.g in place.
                            if (version != null && !version.isEmpty()) {
                                city.i = result.version;
                            }
                            long size = result.size;
                            if (size > 0L) {
                                city.g = size;
                            }
                        } catch (MapLoadException e) {
                            break fetch;
                        } catch (Throwable e) {
                            ErrorLog.log("OfflineDownloadManager", "fetchDownloadUrlFromNetwork", e);
                            break fetch;
                        }
                        // Once a URL is found, the handler goes to the listener's download with
                        // the manager's context. A DownloadException is printed and does not stop
                        // the call to F below.
                        OfflineManager manager = OfflineManager.getInstance(city.w);
                        if (manager != null) {
                            try {
                                if (false) {
                                    throw (DownloadException) null;
                                }
                                OfflineManager.TaskListener callback = manager.listener;
                                if (callback != null) {
                                    callback.download(city, manager.context);
                                }
                            } catch (DownloadException e) {
                                e.printStackTrace();
                            }
                        }
                        // F runs after any successful lookup, even when there is no manager or
                        // listener.
                        city.F();
                        return;
                    }
                }
                // No download URL could be resolved.
                city.D(((MapTask) city.s).stateCode);
                ((MapTask) city.v).notifyState();
                return;
            }
        }
    }

    @Override
    public void pause() {
        // Kinds 2 and 5 pause by moving the handler to handler.n.
        switch (this.kind) {
            case 2:
                this.beforeTransition(this.handler.n);
                this.handler.C(this.handler.n);
                ((MapTask) this.handler.v).notifyState();
                return;
            case 5:
                this.beforeTransition(this.handler.n);
                this.handler.C(this.handler.n);
                ((MapTask) this.handler.v).notifyState();
                return;
            default:
                super.pause();
        }
    }

    @Override
    public void proceed() {
        // Kind 1 resumes into handler.l and calls F before it notifies. Kind 3 also enters
        // handler.l but first zeroes handler.j and does not call F. Kind 5 moves to handler.m
        // instead.
        switch (this.kind) {
            case 1:
                this.beforeTransition(this.handler.l);
                this.handler.C(this.handler.l);
                this.handler.F();
                ((MapTask) this.handler.v).notifyState();
                return;
            case 3:
                this.beforeTransition(this.handler.l);
                this.handler.j = 0;
                this.handler.C(this.handler.l);
                ((MapTask) this.handler.v).notifyState();
                return;
            case 5:
                this.beforeTransition(this.handler.m);
                this.handler.C(this.handler.m);
                ((MapTask) this.handler.v).notifyState();
                return;
            default:
                super.proceed();
        }
    }
}
