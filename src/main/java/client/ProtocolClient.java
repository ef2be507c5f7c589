package client;

import java.util.HashMap;

import app.map.ActionCallback;
import app.map.MultiHolder;
import codec.MessageDecoder;
import codec.MessageEncoder;
import types.ApiVersion;

/**
 * The codecs of the network-location protocol, by version (shared by every client), and one
 * client's encoder and decoder registries.
 */
public class ProtocolClient {
    public static final HashMap<ApiVersion, MessageEncoder> encoders = new HashMap<>();
    public static final HashMap<ApiVersion, MessageDecoder> decoders = new HashMap<>();

    static {
        // Versions up to 3.0 use the version-1 model, 4.0 the version-2 model.
        encoders.put(ApiVersion.UNKNOWN, new MessageEncoder(0));
        encoders.put(ApiVersion.V30, new MessageEncoder(0));
        encoders.put(ApiVersion.V40, new MessageEncoder(1));
        decoders.put(ApiVersion.UNKNOWN, new MessageDecoder(0));
        decoders.put(ApiVersion.V30, new MessageDecoder(0));
        decoders.put(ApiVersion.V40, new MessageDecoder(1));
    }

    public MultiHolder encoderRegistry;
    public ActionCallback decoderRegistry;
}
