package httpclient;

import android.content.Context;

import httpmodel.HttpHeaders;
import httpmodel.HttpParams;

/**
 * Settings every HttpRequest copies: the application context, global parameters and headers
 * (none until set) and the timeouts in ms.
 */
public class HttpConfig {
    public Context context;
    public HttpParams params;
    public HttpHeaders headers;
    public long readTimeout = 60000L;
    public long writeTimeout = 60000L;
    public long connectTimeout = 60000L;
}
