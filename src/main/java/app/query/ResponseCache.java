package app.query;

import java.util.ArrayList;
import java.util.List;

/**
 * The upload-zone queries under way (their bindings), kept until they complete.
 */
public class ResponseCache {
    public final List queries = new ArrayList();
}
