package cookiestore;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * In-memory cookies of the shared HTTP client, one list per host. The client's cookie jar
 * (MultiListener kind 19) saves response cookies here and hands the host's live list to each
 * request.
 */
public final class HostCookieStore {
    public final int kind;
    /** Host to its cookie list (List of okhttp3.Cookie). */
    public final HashMap cookiesByHost = new HashMap();

    public HostCookieStore(int kind) {
        this.kind = kind;
    }

    /**
     * Stores the response's cookies under the url's host: a cookie replaces the one of the same
     * name and path; one that has already expired only removes it.
     */
    public synchronized void save(HttpUrl url, List cookies) {
        List stored = (List) cookiesByHost.get(url.host());
        if (stored == null) {
            stored = new ArrayList();
            cookiesByHost.put(url.host(), stored);
        }
        long now = System.currentTimeMillis();
        for (Object item : cookies) {
            Cookie cookie = (Cookie) item;
            Iterator it = stored.iterator();
            while (it.hasNext()) {
                Cookie old = (Cookie) it.next();
                if (old.name().equals(cookie.name()) && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            if (cookie.expiresAt() > now) {
                stored.add(cookie);
            }
        }
    }
}
