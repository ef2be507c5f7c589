package app.map;

import java.util.ArrayList;

public class AuthConfig {
    public static Object config;
    public Object level;
    public ArrayList observers;
    public Object satelliteCount;
}
