/*
 * Combines a source key and a signature into one disk cache key, as CacheGenerator builds from
 * each source id and the helper's signature. Digest, equality and hash all use both parts.
 */
package map.mobile.number.caller.id.blocker;

import java.security.MessageDigest;

/**
 * Disk cache key of fetched source data: the source key together with the request signature.
 */
public final class CacheKey implements HashableKey {
    public final HashableKey sourceKey;
    public final HashableKey signature;

    public CacheKey(HashableKey sourceKey, HashableKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Source first, then signature, so the same two keys swapped give a different digest.
        this.sourceKey.updateDigest(messageDigest);
        this.signature.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey key = (CacheKey) other;
        return this.sourceKey.equals(key.sourceKey) && this.signature.equals(key.signature);
    }

    @Override
    public final int hashCode() {
        // For example, source hash 2 and signature hash 5 give 2 * 31 + 5 = 67.
        return this.sourceKey.hashCode() * 31 + this.signature.hashCode();
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }
}
