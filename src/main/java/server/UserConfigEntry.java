package server;

public class UserConfigEntry {
    public Object autoUpdate;
    public Object offlineMode;
    public Object timestamp;
    public Object ttl;
}
