package network;

public class NetworkMonitor {
    public static Object instance;
}
