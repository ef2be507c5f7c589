package app.location.system;

public class SystemLocationHolder {
    public Object hub;
}
