package inbound;

import app.ui.AppBindingHolder;
import types.ApiVersion;

/**
 * An answer to decode: its protocol version, its bytes and the headers it came with.
 */
public class DecodeRequest {
    public ApiVersion version;
    public byte[] body;
    public AppBindingHolder headers;
}
