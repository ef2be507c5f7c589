package app.bridge;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Completion of a request shared through CallbackHub.requestOnce: marks the state finished with
 * its result or failure, drops the key so the next call starts afresh, and hands the result (or
 * the failure) to every waiting caller.
 */
public class SharedRequestCompletion implements LogRequestCallback {
    public final CallbackHub hub;
    public final SharedRequestState state;
    public final String key;
    public final int kind;

    public SharedRequestCompletion(CallbackHub hub, SharedRequestState state, String key, int kind) {
        this.hub = hub;
        this.state = state;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void onRequestComplete(LogRequest request, LogServiceException exception, JSONObject response) {
        complete(new LogRequestResult(request, exception, response));
    }

    @SuppressWarnings("unchecked")
    public void complete(LogRequestResult result) {
        ArrayList<WaitingCaller> callers;
        synchronized (state) {
            if (state.finished) {
                return;
            }
            state.finished = true;
            state.result = result.response;
            state.failure = result.exception;
            callers = new ArrayList<>(state.waiting);
        }
        if (key != null) {
            synchronized (hub) {
                ((HashMap<String, SharedRequestState>) hub.target).remove(key);
            }
        }
        for (WaitingCaller caller : callers) {
            if (caller != null && caller.callback != null) {
                caller.callback.onResult(state.failure != null ? state.failure : state.result);
            }
        }
    }
}
