package server;

public class ServerConfigEntry {
    public Object timestamp;
    public Object ttl;
}
