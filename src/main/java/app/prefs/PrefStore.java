package app.prefs;

/** The key and label text last chosen, written together by the task that records them. */
public class PrefStore {
    public String key;
    public String labels;

    public static void putKey(PrefStore store, String key) {
        if (store != null) {
            store.key = key;
        }
    }

    public static void putLabels(PrefStore store, String labels) {
        if (store != null) {
            store.labels = labels;
        }
    }
}
