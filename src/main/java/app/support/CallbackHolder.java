/*
 * Holds one ValueListener in a public, freely replaced field.
 */
package app.support;

public final class CallbackHolder {
    public ValueListener listener;
}
