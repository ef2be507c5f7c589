package handlers;

import app.common.MultiTypeHandler;

/**
 * The network monitor's URL filter: the white list (value) and trace ids (target) that
 * parseConfig fills from the console's answer; empty until the first answer.
 */
public final class HandlerHolder {
    public static final MultiTypeHandler instance = new MultiTypeHandler(0, true);

    private HandlerHolder() {
    }
}
