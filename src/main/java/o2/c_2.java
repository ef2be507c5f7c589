package o2;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.bridge.CallbackHub;

/**
 * Completion of a request shared through CallbackHub.requestOnce: marks the state finished with
 * its result or failure, drops the key so the next call starts afresh, and hands the result to
 * every waiting caller.
 */
public class c_2 implements ac.a_2 {
    public final CallbackHub hub;
    public final bh.i_2 state;
    public final String key;
    public final int kind;

    public c_2(CallbackHub hub, bh.i_2 state, String key, int kind) {
        this.hub = hub;
        this.state = state;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void b(pg.b_2 request, sg.a_2 exception, JSONObject response) {
        d(new sg.b_2(request, exception, response));
    }

    @SuppressWarnings("unchecked")
    public void d(sg.b_2 result) {
        ArrayList<bh.j> callers;
        synchronized (state) {
            if (state.a) {
                return;
            }
            state.a = true;
            state.c = result.response;
            state.d = result.exception;
            callers = new ArrayList<>(state.b);
        }
        if (key != null) {
            synchronized (hub) {
                ((HashMap<String, bh.i_2>) hub.target).remove(key);
            }
        }
        if (state.d != null) {
            return;
        }
        for (bh.j caller : callers) {
            if (caller != null && caller.a != null) {
                caller.a.d(state.c);
            }
        }
    }
}
