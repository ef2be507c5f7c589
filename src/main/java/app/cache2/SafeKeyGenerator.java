/*
 * Turns a Key into a hex string id. A cached id is reused; otherwise a pooled MessageDigest hashes
 * the key, and the hash bytes are written as hex into a shared char buffer. Reads and writes of
 * memoryCache are locked, and so is the shared buffer while it is filled.
 */
package app.cache2;

import com.bumptech.glide.load.Key;
import app.upload2.OssLogUploader;

import util.HexUtil;
import com.bumptech.glide.util.LruCache;
import util.pool.FactoryPool;
import util.pool.FactoryPools;

/**
 * 缓存key生成器
 */
public final class SafeKeyGenerator {
    /**
     * 内存缓存生成的key
     */
    public final LruCache memoryCache = new LruCache(1000L);
    /**
     * 对象池，用于复用digest
     */
    public final FactoryPool digestPool = FactoryPools.create(10, new OssLogUploader(16));

    public final String getSafeKey(Key key) {
        String id;
        synchronized (memoryCache) {
            // 根据key得到id
            id = (String) memoryCache.get(key);
        }

        if (id == null) {
            // 没有，则从对象池取出digest生成
            DigestHasher digestHelper = (DigestHasher) digestPool.acquire();
            try {
                // updateDiskCacheKey feeds the key's bytes into the digest; digest() then returns
                // the hash and resets it, so the pooled instance is empty for its next user.
                key.updateDiskCacheKey(digestHelper.digest);
                // 得到id
                byte[] bytes = digestHelper.digest.digest();
                // 将摘要转为十六进制字符串
                char[] hexChars = HexUtil.DIGEST_CHARS;
                synchronized (hexChars) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte value = bytes[i];
                        // Each byte fills two slots, i*2 and i*2+1.
                        int index = i * 2;
                        char[] digits = HexUtil.HEX_CHARS;
                        // The & 0xff stops sign extension: byte 0xAB is -85 as an int, masked to
                        // 171 and shifted to 10, giving digits[10]. The low nibble 0xB gives
                        // digits[11].
                        hexChars[index] = digits[(value & 0xff) >>> 4];
                        hexChars[index + 1] = digits[value & 0xf];
                    }
                    // The String is made inside the lock because hexChars is a static buffer that
                    // other callers rewrite; the whole buffer becomes the id.
                    id = new String(hexChars);
                }
            } finally {
                // 最后会放回对象池
                digestPool.release(digestHelper);
            }
        }
        // Runs on cache hits too, putting back the same id.
        synchronized (memoryCache) {
            // 将id放入内存中
            memoryCache.put(key, id);
        }

        return id;
    }

}
