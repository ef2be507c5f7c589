package network;

import java.util.concurrent.ScheduledExecutorService;

public class NetworkHub {
    public static Object executor;
    public static ScheduledExecutorService scheduler;
}
