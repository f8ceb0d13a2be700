/*
 * Identifies an array bucket in a pool by its length and array class. execute hands the key back
 * to its pool.
 */
package map.mobile.number.caller.id.blocker;

public final class ArrayKey implements ActionCallback2 {
    public int size;
    public final ArrayPool pool;
    public Class arrayClass;

    public ArrayKey(ArrayPool pool) {
        this.pool = pool;
    }

    @Override
    public final void execute() {
        this.pool.execute(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ArrayKey)) {
            return false;
        }
        ArrayKey key = (ArrayKey) other;
        return size == key.size && arrayClass == key.arrayClass;
    }

    @Override
    public final int hashCode() {
        int sz = size;
        int hash = sz * 31;
        Class cls = arrayClass;
        // A null class contributes 0, so for example size 4 with no class hashes to 124. equals
        // compares classes by identity.
        int hash2 = cls != null ? cls.hashCode() : 0;
        return hash + hash2;
    }

    @Override
    public final String toString() {
        return "Key{" + "size=" + size + "array=" + arrayClass + "}";
    }
}
