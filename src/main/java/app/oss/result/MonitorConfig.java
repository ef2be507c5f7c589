package app.oss.result;

public class MonitorConfig {
    public Object message;
    public boolean success;
}
