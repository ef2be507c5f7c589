package ui;

import java.io.Serializable;

/** A failed Result's value: the exception it failed with (Result.exceptionOrNull gives it back). */
public final class WrappedException implements Serializable {
    public final Throwable exception;

    public WrappedException(Throwable exception) {
        this.exception = exception;
    }
}
