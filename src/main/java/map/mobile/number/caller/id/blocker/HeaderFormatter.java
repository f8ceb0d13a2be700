/*
 * Builds a space-separated header of name/version pairs. The part from the constructor's set is
 * joined once and fixed; buildHeader appends the store's current pairs when there are any.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class HeaderFormatter {
    public final String header;
    public final ActivityHelper store;

    public HeaderFormatter(final Set<LibraryVersion> resourceCallbacks, final ActivityHelper resourceStore) {
        this.header = joinPairs(resourceCallbacks);
        this.store = resourceStore;
    }

    /**
     * Pairs follow the set's iteration order with single spaces between them: {a/1, b/2} gives
     * "a/1 b/2", and an empty set gives "".
     */
    public static String joinPairs(final Set<LibraryVersion> resourceCallbacks) {
        final StringBuilder joiner = new StringBuilder();
        final Iterator<LibraryVersion> pairs =
                resourceCallbacks.iterator();
        while (pairs.hasNext()) {
            final LibraryVersion pair = pairs.next();
            joiner.append(pair.name);
            joiner.append('/');
            joiner.append(pair.version);
            if (pairs.hasNext()) {
                joiner.append(' ');
            }
        }
        return joiner.toString();
    }

    public final String buildHeader() {
        final ActivityHelper store = this.store;
        Set<LibraryVersion> pairs;
        // The emptiness check reads a view taken while locking the store's set; the pairs appended
        // afterwards come from a separate copyPairs call.
        synchronized ((HashSet) store.pairs) {
            pairs = Collections.unmodifiableSet((HashSet) store.pairs);
        }
        if (pairs.isEmpty()) {
            return this.header;
        }
        // With header "a/1" and stored pair c/3, the result is "a/1 c/3".
        return (this.header + ' ') + joinPairs(store.copyPairs());
    }
}
