package app.database;

/** Told when the database it listens to has been created. */
public interface DbListener {
    void onCreate();
}
