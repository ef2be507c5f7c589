package cookiestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** The HTTP client's cookies in memory, one live list per host; a saved cookie replaces one of the same name. */
public class HostCookieStore {
    public final int kind;
    public final HashMap<String, List> cookiesByHost = new HashMap<>();

    public HostCookieStore(int kind) {
        this.kind = kind;
    }

    public synchronized void save(HttpUrl url, List cookies) {
        List stored = cookiesByHost.get(url.host());
        if (stored == null) {
            stored = new ArrayList();
            cookiesByHost.put(url.host(), stored);
        }
        for (Object item : cookies) {
            Cookie cookie = (Cookie) item;
            for (int i = stored.size() - 1; i >= 0; i--) {
                if (((Cookie) stored.get(i)).name().equals(cookie.name())) {
                    stored.remove(i);
                }
            }
            stored.add(cookie);
        }
    }
}
