package app.map;

import java.lang.ref.Reference;

import app.core.MapHandler;

/**
 * The map's "AuthProThread": once started it hands the statistics run to its handler on the main
 * looper (MapHandler mode 9), which builds the StatisticsTask once and executes it while
 * started is false. retryCount and authDone are shared by all instances.
 */
public class AuthThread extends Thread {
    public static volatile boolean started;
    public static int retryCount;
    public static volatile boolean authDone;

    public Reference contextRef;
    public Object listener;
    public MapHandler handler;
    public LocationClientCore core;
    public StatisticsTask task;

    @Override
    public void run() {
        retryCount++;
        MapHandler target = this.handler;
        if (target != null) {
            target.sendEmptyMessage(0);
        }
        authDone = true;
    }
}
