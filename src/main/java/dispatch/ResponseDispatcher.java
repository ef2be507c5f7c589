package dispatch;

import org.json.JSONObject;

import http.Request;
import receivers.DataReceiver;
import responses.Response;
import sync.SyncReceiver;
import tokenauth.TokenReceiver;

/**
 * Hands a remote-debug response to the receiver of its kind.
 */
public interface ResponseDispatcher {
    void dispatch(Request request, Response response, JSONObject object, DataReceiver receiver);

    void dispatch(Request request, Response response, JSONObject object, SyncReceiver receiver);

    void dispatch(Request request, Response response, JSONObject object, TokenReceiver receiver);
}
