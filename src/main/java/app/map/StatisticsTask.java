package app.map;

import java.lang.ref.WeakReference;

public class StatisticsTask {
    public WeakReference contextRef;
    public WeakReference coreRef;
}
