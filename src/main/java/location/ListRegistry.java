package location;

import java.util.List;

/** Two lists of registered entries: the primary ones and the fallbacks. */
public class ListRegistry {
    public List<Object> primaryList;
    public List<Object> secondaryList;
}
