package http;

import android.content.Context;

import cache.policy.CachePolicy;
import okhttp3.OkHttpClient;
import request.RequestHeaders;
import request.RequestParams;

/**
 * The app's shared HTTP settings: the client every request goes through, the default cache
 * policy and time, how often a failed request is retried, and the parameters and headers added to
 * every request.
 */
public final class HttpManager {
    public Context context;
    public OkHttpClient okHttpClient;
    public CachePolicy cacheMode = CachePolicy.NO_CACHE;
    /** Cache lifetime in ms; -1 keeps cached answers for ever. */
    public long cacheTime = -1L;
    public int retryCount = 3;
    public RequestParams commonParams;
    public RequestHeaders commonHeaders;
}
