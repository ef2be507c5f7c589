package net.location;

public class NetworkLocation {
    public String resultCode;
    public String sourceType;
    public int time;
}
