package app.request;

import geo.shape.RegionMatcher;

public class RequestBundle {
    public boolean flag;
    public RegionMatcher payload;
    public Object result;
    public Object target;
}
