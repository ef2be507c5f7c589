/*
 * Wraps one ResultHandler, set once at construction.
 */
package net.zallario;

import app.map.ResultHandler;

public final class UploadProgress {
    public final ResultHandler callback;

    public UploadProgress(ResultHandler callback) {
        this.callback = callback;
    }
}
