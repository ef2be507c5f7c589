package response;

import codec.MessageDecoder;
import codecv1.V1Response;

/**
 * The answer used when there is nothing to decode: an empty version-1 answer.
 */
public final class ResponseDefaults {
    public static final BaseResponse nullResponse;

    static {
        V1Response response = new V1Response();
        response.codec = new MessageDecoder(0);
        nullResponse = response;
    }

    private ResponseDefaults() {
    }
}
