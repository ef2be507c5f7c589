package app.sync;

public class SyncTask {
}
