package provider;

import executor.SerialExecutor;

/** Hands fixes to listeners, in order, on its executor. */
public class LocationDispatcher {
    public SerialExecutor executor;
}
