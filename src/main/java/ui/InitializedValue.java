/*
 * A Lazy that is already resolved: it returns the value it was given, reports initialized as
 * always true, and prints through String.valueOf, so a null value prints "null".
 */
package ui;

import java.io.Serializable;

public final class InitializedValue implements Lazy, Serializable {
    public final Object value;

    public InitializedValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
