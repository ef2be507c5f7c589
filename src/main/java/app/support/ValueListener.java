/*
 * Callback receiving one untyped value.
 */
package app.support;

public interface ValueListener {
    void onValue(Object value);
}
