package map.mobile.number.caller.id.blocker;

import java.util.ArrayDeque;

/**
 * Keeps released ArrayKey objects for reuse, at most 20 at a time.
 */
public final class ArrayPool {
    public final ArrayDeque keys = new ArrayDeque(20);

    public final void execute(ArrayKey key) {
        if (this.keys.size() < 20) {
            this.keys.offer(key);
        }
    }
}
