package map.mobile.number.caller.id.blocker;

import java.security.MessageDigest;

/**
 * Adds an option's value to a cache key digest (Glide's CacheKeyUpdater shape).
 */
public interface DigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
