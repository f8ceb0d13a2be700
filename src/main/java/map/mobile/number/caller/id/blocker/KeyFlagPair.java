/*
 * Value pair of a key and a boolean, where equality and hashing use both fields.
 */
package map.mobile.number.caller.id.blocker;

public final class KeyFlagPair {
    public final EntryKey key;

    public final boolean flag;

    public KeyFlagPair(EntryKey key, boolean b) {
        this.key = key;
        this.flag = b;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof KeyFlagPair) {
            KeyFlagPair other = (KeyFlagPair) obj;
            // other.key is dereferenced, so a pair with a null key throws NullPointerException
            // here.
            return other.key.equals(this.key) && other.flag == this.flag;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Boolean's hash is 1231 for true and 1237 for false, so pairs that differ only in flag
        // get different hashes.
        return (1000003 * (this.key.hashCode() ^ 1000003)) ^ Boolean.valueOf(this.flag).hashCode();
    }
}
