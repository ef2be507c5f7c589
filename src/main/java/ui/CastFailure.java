/*
 * ClassCastException subtype carrying only a message, with no added state.
 */
package ui;

public final class CastFailure extends ClassCastException {
    public CastFailure(String message) {
        super(message);
    }
}
