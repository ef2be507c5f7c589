package app.map;

import map.HttpExecutor;

/**
 * Sends a location request with the default transport: once, to its main URL only.
 */
public final class GlRenderer {
    private static final HttpExecutor DEFAULT = HttpExecutor.create(false);

    private GlRenderer() {
    }

    public static HttpExecutor.Response parseResponse(LocationRequest request) throws MapException {
        return DEFAULT.execute(request);
    }
}
