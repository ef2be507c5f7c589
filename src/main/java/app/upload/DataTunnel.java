package app.upload;

import java.util.ArrayList;
import java.util.List;

import dbstore.Store;
import timer.Scheduler;

/**
 * One upload tunnel of the on-site data module: its id (the table its records are stored in,
 * cachedKey), log tag, settings, store, the thread it sends on and its upload timer. send queues a
 * record for the next upload; the network type decides whether uploads may run (-1: none).
 */
public class DataTunnel {
    public String tunnelId;
    public String cachedKey;
    public String tag;
    public TunnelConfig tunnelConfig;
    public Store store;
    public TunnelNetwork network;
    public Scheduler timer;
    public final List<byte[]> pending = new ArrayList<>();
    public volatile int networkType = -1;

    public synchronized void send(byte[] data) {
        if (data != null && data.length > 0) {
            pending.add(data);
        }
    }

    public void onNetworkChanged(int type) {
        networkType = type;
        if (timer != null && type == -1) {
            timer.pause();
        } else if (timer != null && timer.paused) {
            // Back on a network: uploads resume, after the module's restart delay.
            timer.start(20000L);
        }
    }
}
