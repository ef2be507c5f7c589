/*
 * Receives an upload's outcome: onSuccess gets an untyped result object, and onError gets a
 * message string.
 */
package app.media;

/**
 * 回调接口
 */
public interface ResultCallback {
    void onSuccess(Object urls);
    void onError(String error);
}
