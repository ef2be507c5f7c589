// Stand-in for the AMap search SDK's request runner (an internal class of the SDK): takes a search
// query with its context and timeout (k, m, o and p are the SDK's other request settings, which
// their use does not explain), and runs it against the AMap web service. The stand-in has no
// search service behind it: like the real service for an app without a valid AMap key (the key is
// AMapLocationClientOption.B), execute() answers with the SDK's invalid-key error, and with a key
// it answers that the service cannot be reached.
package app.map;

import android.content.Context;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.AMapException;

public class SearchRequestRunner {
    /** The SDK's error code for a missing or rejected API key. */
    public static final int INVALID_USER_KEY = 1002;
    /** The SDK's error code for a search service that cannot be reached. */
    public static final int ERROR_CONNECTION = 1804;

    public int timeout;
    public boolean k;
    public Object query;
    public int m;
    public Context context;
    public int o;
    public String p;

    /** Runs the query and returns its result object. */
    public Object execute() throws AMapException {
        String key = AMapLocationClientOption.B;
        if (key == null || key.isEmpty()) {
            throw new AMapException("用户key不正确或过期", INVALID_USER_KEY);
        }
        throw new AMapException("网络连接异常", ERROR_CONNECTION);
    }
}
