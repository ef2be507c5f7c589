package app.tasks;

/** The upload manager's periodic refresh (of its upload black list), run by BackgroundTask(0). */
public interface BlackListRefreshTask {
    void refresh();
}
