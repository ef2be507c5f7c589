package app.module;

import app.tasks.ServiceHandle;
import looper.LooperHolder;
import provider.ListenerProvider;

/**
 * The module registry of the location service: register starts a service's phone-state listening
 * (for the events in its handle's mask) on the looper given, once per handle.
 */
public class ModuleRegistry implements Registry {
    /** The registry of the process's location service. */
    public static final ModuleRegistry instance = new ModuleRegistry();

    private final java.util.Set<ServiceHandle> registered =
            java.util.Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());

    public boolean register(ServiceHandle handle, LooperHolder looper) {
        if (handle == null || !registered.add(handle)) {
            return false;
        }
        return ListenerProvider.instance.startListening(handle, looper);
    }
}
