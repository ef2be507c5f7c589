package app.map;

import java.util.Map;

public class LocationRequest {
    public Object altUrl;
    public Object appInfo;
    public Object body;
    public Map headers;
    public Object mode;
    public Object url;
}
