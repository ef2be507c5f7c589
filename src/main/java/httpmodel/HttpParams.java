package httpmodel;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Parameters of one request (or the global ones of HttpConfig): query parameters by name, and
 * files by form field.
 */
public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();
}
