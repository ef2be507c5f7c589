package dialog;

import android.content.DialogInterface;

import org.json.JSONObject;

import java.util.Map;

import app.result.Result;
import listener.CancelChecker;
import listener.ProgressListener;

/**
 * A small handle whose kind says its use: a dialog button that closes its dialog, or (on an upload)
 * the signal that cancels it. toValue turns a log item into a JSON value.
 */
public class DialogCallback implements DialogInterface.OnClickListener, ProgressListener, CancelChecker {
    public final int kind;
    public volatile boolean cancelled;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    /** Kind 6 (a query's retry check): a request is sent again unless its answer blocks it. */
    @Override
    public boolean accept(Result result, JSONObject response) {
        return result != null && !result.isBlocked();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Maps become JSON objects; strings, numbers and booleans stay; anything else its text. */
    public static Object toValue(Object item) {
        if (item == null) {
            return JSONObject.NULL;
        }
        if (item instanceof Map) {
            return new JSONObject((Map<?, ?>) item);
        }
        if (item instanceof String || item instanceof Number || item instanceof Boolean || item instanceof JSONObject) {
            return item;
        }
        return String.valueOf(item);
    }
}
