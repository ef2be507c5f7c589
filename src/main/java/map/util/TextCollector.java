package map.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Gathers the texts the queued text jobs produce; null stands for a job that had nothing to read. */
public final class TextCollector {
    public static final TextCollector instance = new TextCollector();

    private final List<String> texts = new ArrayList<>();
    private int jobs;

    public synchronized void collect(String[] result) {
        jobs++;
        if (result != null) {
            texts.addAll(Arrays.asList(result));
        }
    }

    public synchronized List<String> texts() {
        return new ArrayList<>(texts);
    }

    public synchronized int jobCount() {
        return jobs;
    }
}
