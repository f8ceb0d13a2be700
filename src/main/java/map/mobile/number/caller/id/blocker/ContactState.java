package map.mobile.number.caller.id.blocker;

import java.util.Objects;

/**
 * The app's pair of two values: a contact name and whether it was found, a purchase and its
 * product id, a context and its thread value.
 */
public final class ContactState<A, B> {
    public final A first;
    public final B second;

    public ContactState(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /** The second value, where the pair holds a purchase. */
    public B getPurchase() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactState)) {
            return false;
        }
        ContactState other = (ContactState) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
