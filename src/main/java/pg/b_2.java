package pg;

import java.util.Map;

/** A finished direct request to the log service: e() tells success (2xx); k holds the reply headers. */
public class b_2 {
    public int statusCode;
    public Map<String, String> k;

    public boolean e() {
        return statusCode >= 200 && statusCode < 300;
    }
}
