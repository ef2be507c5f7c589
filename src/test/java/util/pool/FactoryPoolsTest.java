package util.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import app.cache2.DigestHasher;
import app.cache2.SafeKeyGenerator;

import com.bumptech.glide.signature.ObjectKey;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pooled SHA-256 hashers behind the disk-cache keys go back to their pool and are reused. */
@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    @Test
    public void safeKeysComeFromOnePooledHasher() throws Exception {
        SafeKeyGenerator generator = new SafeKeyGenerator();
        String first = generator.getSafeKey(new ObjectKey("gift/rocket.svga"));
        byte[] expected = MessageDigest.getInstance("SHA-256").digest("gift/rocket.svga".getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%064x", new BigInteger(1, expected)), first);

        DigestHasher pooled = (DigestHasher) generator.digestPool.acquire();
        assertEquals(false, pooled.getState().inPool);
        generator.digestPool.release(pooled);
        assertEquals(true, pooled.getState().inPool);

        String second = generator.getSafeKey(new ObjectKey("gift/car.svga"));
        assertNotEquals(first, second);
        assertSame(pooled, generator.digestPool.acquire());
    }
}
