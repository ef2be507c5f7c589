package x3;

import looper.LooperHolder;

/** The worker of an i_2 service, bound to the looper it runs on. */
public class e {
    public final Object config;
    public final LooperHolder looper;
    public final i_2 owner;

    public e(Object config, LooperHolder looper, i_2 owner) {
        this.config = config;
        this.looper = looper;
        this.owner = owner;
    }
}
