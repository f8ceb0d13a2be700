/*
 * Turns a HashableKey into the hex text of its message digest and memoizes the result in a shared
 * LRU cache; cachedHash is the entry point and computeHex does the hashing with a digest holder
 * borrowed from a pool.
 */
package map.mobile.number.caller.id.blocker;

import androidx.core.util.Pools;

import com.bumptech.glide.util.LruCache;
import java.security.MessageDigest;

public final class DigestHelper {
    /**
     * Maps each key to its hex string, with capacity 1000; every access goes through a
     * synchronized block on this cache.
     */
    public final LruCache cache = new LruCache(1000);
    public final Pools.Pool digestPool = ObjectPools.create(10, new PermissionChecker2(11));

    public final String computeHex(HashableKey key) {
        // The holder is returned to the pool in finally, even when updateDigest or digest throws.
        DigestAccumulator digestAccumulator = (DigestAccumulator) this.digestPool.acquire();
        try {
            MessageDigest messageDigest = digestAccumulator.digest;
            key.updateDigest(messageDigest);
            byte[] bytes = messageDigest.digest();
            // The hex buffer is shared, so encoding into it is serialized.
            char[] hexBuffer = HexEncoder.HEX_BUFFER;
            synchronized (hexBuffer) {
                for (int i = 0; i < bytes.length; i++) {
                    // Each byte becomes two characters, high nibble first: byte -1 gives value
                    // 255, so digit 15 is written twice, and byte i fills characters 2i and 2i+1.
                    int value = bytes[i] & 255;
                    int offset = i * 2;
                    char[] hexDigits = HexEncoder.HEX_DIGITS;
                    hexBuffer[offset] = hexDigits[value >>> 4];
                    hexBuffer[offset + 1] = hexDigits[value & 15];
                }
                return new String(hexBuffer);
            }
        } finally {
            this.digestPool.release(digestAccumulator);
        }
    }

    public final String cachedHash(HashableKey key) {
        String cached;
        synchronized (cache) {
            cached = (String) cache.get(key);
        }
        String hash = cached == null ? computeHex(key) : cached;
        synchronized (cache) {
            cache.put(key, hash);
        }
        return hash;
    }
}
