package app.database;

/** Told when its database was created. */
public interface DbListener {
    void onCreate();
}
