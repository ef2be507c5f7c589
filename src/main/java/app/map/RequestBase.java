package app.map;

import java.util.Map;

/**
 * A request the map SDK sends: its url, headers and content; form parameters only where a
 * subclass has them.
 */
public abstract class RequestBase {
    public abstract Map getHeaders();

    public abstract String getContent();

    public abstract String getUrl();

    /**
     * No form parameters by default.
     */
    public Map getPostParams() {
        return null;
    }
}
