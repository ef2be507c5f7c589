package app.db;

/** Told when the database is created, upgraded or downgraded. */
public interface DbLifecycleCallback {
    void onCreate();

    void onUpgrade();

    void onDowngrade();
}
