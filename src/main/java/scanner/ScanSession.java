package scanner;

/**
 * A Wi-Fi/cell scan session: state (0 idle), when the running scan began, whether it is paused.
 * resetState drops what the last scan gathered.
 */
public class ScanSession {
    public int state;
    public long startTime;
    public boolean paused;
    public final java.util.ArrayList<Object> results = new java.util.ArrayList<>();

    public void resetState() {
        synchronized (results) {
            results.clear();
        }
    }
}
