package app.datamgr;

/** The collected data kept for upload; release drops it. */
public class DataManager {
    public final java.util.ArrayList<byte[]> records = new java.util.ArrayList<>();
    public volatile boolean released;

    public synchronized void release() {
        records.clear();
        released = true;
    }
}
