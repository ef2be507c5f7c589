package headers;

import java.util.LinkedHashMap;
import java.util.Map;

import messages.RequestMessage;
import workers.MessageContext;

/**
 * Builds the headers of a reply: the headers of the request it answers, then this client's
 * identity and the reply time.
 */
public final class HeaderBuilder {
    private HeaderBuilder() {
    }

    public static LinkedHashMap build(RequestMessage request, MessageContext context) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        if (request.headers != null) {
            for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }
        if (context != null) {
            if (context.appKey != null) {
                headers.put("appKey", context.appKey);
            }
            if (context.deviceId != null) {
                headers.put("deviceId", context.deviceId);
            }
        }
        headers.put("replyTime", String.valueOf(System.currentTimeMillis()));
        return headers;
    }
}
