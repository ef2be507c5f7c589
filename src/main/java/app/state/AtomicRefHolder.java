/*
 * Holds one process-wide AtomicReference, reached through the static INSTANCE, that starts out
 * empty.
 */
package app.state;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRefHolder {
    public static final AtomicRefHolder INSTANCE = new AtomicRefHolder();

    public final AtomicReference ref = new AtomicReference();
}
