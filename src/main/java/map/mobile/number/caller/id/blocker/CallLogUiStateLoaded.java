/*
 * Screen state holding loaded calls, compared by value: two instances with equal lists are equal
 * and hash alike.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

/**
 * The call-log screen state holding the calls read, newest first.
 */
public final class CallLogUiStateLoaded extends CallLogUiState {
    public final List items;

    public CallLogUiStateLoaded(List items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        // List equality is element by element in order, so the same calls in another order count
        // as a different state.
        return this == o || (o instanceof CallLogUiStateLoaded && java.util.Objects.equals(items, ((CallLogUiStateLoaded) o).items));
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        return "CallLogUiStateLoaded(items=" + items + ")";
    }
}
