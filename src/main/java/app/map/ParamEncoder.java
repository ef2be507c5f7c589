package app.map;

import android.util.Base64;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * Encodings of the map SDK: UTF-8 bytes, Base64, query strings, and the strings the SDK keeps
 * encoded (one marker character, then Base64).
 */
public final class ParamEncoder {
    /**
     * Log tags of the upload chain (none registered).
     */
    public static final String[] tags = new String[0];

    private ParamEncoder() {
    }

    /**
     * Reverses the SDK's string encoding: the first character is a marker, the rest Base64 of
     * the UTF-8 text. Null or too short input gives "".
     */
    public static String decode(String encoded) {
        if (encoded == null || encoded.length() < 2) {
            return "";
        }
        try {
            return new String(Base64.decode(encoded.substring(1), Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * UTF-8 bytes of the text; null gives an empty array.
     */
    public static byte[] encode(String text) {
        if (text == null) {
            return new byte[0];
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Query string of the parameters sorted by name ("a=1&b=2"), values URL-encoded as UTF-8.
     * Sorting makes the signed body independent of the map's order.
     */
    public static String encode(Map params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : new TreeMap<Object, Object>(params).entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(entry.getKey()).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return sb.toString();
    }

    /**
     * Base64 without line breaks; null gives null.
     */
    public static String encodeToString(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Turns a template with {} placeholders into a String.format pattern: a literal % is
     * escaped and each {} becomes %s.
     */
    public static String prepareTemplate(String template) {
        if (template == null) {
            return "";
        }
        return template.replace("%", "%%").replace("{}", "%s");
    }

    /**
     * A URL's query in the signed form: its parameters decoded and re-encoded sorted by name
     * ("" for an empty query).
     */
    public static String parseQuery(String query) {
        if (query == null || query.isEmpty()) {
            return "";
        }
        Map<String, String> params = new TreeMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                value = URLDecoder.decode(value, "UTF-8");
            } catch (Exception ignored) {
            }
            params.put(name, value);
        }
        return encode(params);
    }
}
