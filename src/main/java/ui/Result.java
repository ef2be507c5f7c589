/*
 * Supplies a shared companion and a helper that pulls the exception out of a WrappedException,
 * returning null for any other value, including null.
 */
package ui;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public abstract class Result implements Serializable {

    @NotNull
    public static final ResultCompanion Companion = new ResultCompanion();

    public static final Throwable exceptionOrNull(Object value) {
        if (value instanceof WrappedException) {
            return ((WrappedException) value).exception;
        }
        return null;
    }
}
