package com.bumptech.glide;

/**
 * Reaches RequestManager's package-private lifecycle for BackgroundTask(1), which registers a
 * request manager with its lifecycle on the main thread (Glide's own addSelfToLifecycle step).
 */
public final class RequestManagerAccess {
    private RequestManagerAccess() {
    }

    public static void addToLifecycle(RequestManager manager) {
        manager.lifecycle.addListener(manager);
    }
}
