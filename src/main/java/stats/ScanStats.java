package stats;

/** Counts the scan updates handed to listeners and when the last one went out. */
public class ScanStats {
    public static int count;
    public static long lastTime;

    public static synchronized void record() {
        count++;
        lastTime = System.currentTimeMillis();
    }
}
