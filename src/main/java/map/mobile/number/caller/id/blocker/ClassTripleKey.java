/*
 * Value key of up to three classes: equals compares first and second with equals, so those two
 * must be non-null, and third null-safely. hashCode feeds all three to Objects.hash, so keys that
 * are equal hash alike.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Objects;

/** A cache key made of up to three classes (the third may be null). */
public final class ClassTripleKey {
    public final Class first;
    public final Class second;
    public final Class third;

    public ClassTripleKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClassTripleKey)) {
            return false;
        }
        ClassTripleKey other = (ClassTripleKey) o;
        return first.equals(other.first) && second.equals(other.second) && Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
