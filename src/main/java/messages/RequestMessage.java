package messages;

import java.util.Map;

/**
 * A message of the remote-debug channel: its headers and, when the server asked for it to be
 * echoed, the forward payload.
 */
public class RequestMessage {
    public Map<String, String> headers;
    public byte[] forward;
}
