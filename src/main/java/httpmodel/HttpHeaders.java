package httpmodel;

import java.util.LinkedHashMap;

/**
 * Headers of one request (or the global ones of HttpConfig). acceptLanguage and userAgent cache
 * the values built once for every request.
 */
public class HttpHeaders {
    public static String acceptLanguage;
    public static String userAgent;

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();
}
