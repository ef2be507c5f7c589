package app.registry;

import app.adapter.CollectorCallback;

public class CollectorRegistry {
    public static CollectorCallback callback;
}
