package cookiepolicy;

import java.util.Date;

/** A block on one key until expiresAt (guarded by the entry itself). */
public final class ExpiryEntry {
    public Date expiresAt;

    public ExpiryEntry(Date expiresAt) {
        this.expiresAt = expiresAt;
    }
}
