package requests;

import okhttp3.MediaType;

/**
 * Content types of request bodies.
 */
public final class MediaTypes {
    public static final MediaType jsonMediaType = MediaType.get("application/json;charset=utf-8");

    private MediaTypes() {
    }
}
