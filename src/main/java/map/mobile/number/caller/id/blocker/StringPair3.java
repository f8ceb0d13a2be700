/*
 * Mutable pair of strings with value equality, where null equals null in each slot.
 */
package map.mobile.number.caller.id.blocker;

public final class StringPair3 {
    public String first;
    public String second;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof StringPair3)) {
            return false;
        }
        StringPair3 pair = (StringPair3) o;
        // Each slot matches when both references are the same, including both null, or when the
        // strings are equal.
        return (pair.first == this.first || (pair.first != null && pair.first.equals(this.first)))
                && (pair.second == this.second || (pair.second != null && pair.second.equals(this.second)));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.first == null ? 0 : this.first.hashCode();
        // XOR of the two hashes makes swapped pairs hash alike: (a, b) and (b, a) collide even
        // though they are not equal.
        return hashCode ^ (this.second != null ? this.second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
