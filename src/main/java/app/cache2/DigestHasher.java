/*
 * Pairs a MessageDigest with the PoolState that Poolable asks for, so a pool can hand out and take
 * back hashers.
 */
package app.cache2;

import util.pool.Poolable;
import util.pool.PoolState;

import java.security.MessageDigest;

public final class DigestHasher implements Poolable {

    public final PoolState digestState = new PoolState();
    public final MessageDigest digest;

    @Override
    public PoolState getState() {
        return this.digestState;
    }

    public DigestHasher(MessageDigest digest) {
        this.digest = digest;
    }
}
