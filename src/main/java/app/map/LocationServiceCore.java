package app.map;

import java.util.ArrayList;

public class LocationServiceCore {
    public Object clients;
    public Object context;
    public Object lastLocation;
    public Object locator;
    public Object objectStates;
    public ArrayList replyTargets;
    public boolean sessionKey;
}
