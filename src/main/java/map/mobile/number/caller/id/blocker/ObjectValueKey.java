/*
 * Wraps a non-null object as a key. Equality and hash delegate to the wrapped value, and its
 * digest input is the value's toString encoded as UTF-8.
 */
package map.mobile.number.caller.id.blocker;

import java.security.MessageDigest;

public final class ObjectValueKey implements HashableKey {
    public final Object value;

    public ObjectValueKey(Object obj) {
        com.bumptech.glide.util.Preconditions.checkNotNull(obj, "Argument must not be null");
        this.value = obj;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Two values whose toString output matches feed identical bytes to the digest even when
        // equals says they differ.
        messageDigest.update(this.value.toString().getBytes(HashableKey.CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectValueKey)) {
            return false;
        }
        return this.value.equals(((ObjectValueKey) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.value + '}';
    }
}
