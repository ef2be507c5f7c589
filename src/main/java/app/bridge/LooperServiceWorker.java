package app.bridge;

import looper.LooperHolder;

/** The worker of a LooperService, bound to the looper it runs on. */
public class LooperServiceWorker {
    public final Object config;
    public final LooperHolder looper;
    public final LooperService owner;

    public LooperServiceWorker(Object config, LooperHolder looper, LooperService owner) {
        this.config = config;
        this.looper = looper;
        this.owner = owner;
    }
}
