/*
 * Matches a path of names against nested animation content one depth at a time. A walker asks
 * matches whether a name fits at the current depth, incrementDepthBy how far to advance,
 * fullyResolvesTo whether the path ends there, and propagateToChildren whether to descend. The
 * name "__container" always matches and never advances.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A path of content names into an animation ("*" matches one level, "**" any number); a resolved
 * copy also holds the content it reached.
 */
public final class KeyPath {
    public final ArrayList keys;
    public KeyPathResolver resolvedContent;

    public KeyPath(String... keys) {
        this.keys = new ArrayList(Arrays.asList(keys));
    }

    /**
     * Copies the key list so that changes to the copy leave the original alone. resolvedContent is
     * shared by reference.
     */
    public KeyPath(KeyPath other) {
        this.keys = new ArrayList(other.keys);
        this.resolvedContent = other.resolvedContent;
    }

    private String keyAt(int depth) {
        return (String) this.keys.get(depth);
    }

    private boolean endsWithGlobstar() {
        return "**".equals(keyAt(this.keys.size() - 1));
    }

    public boolean matches(int depth, String key) {
        if ("__container".equals(key)) {
            return true;
        }
        if (depth >= this.keys.size()) {
            return false;
        }
        String at = keyAt(depth);
        return at.equals(key) || at.equals("**") || at.equals("*");
    }

    /**
     * depth must be below keys.size(), because keyAt is not bounds-checked here.
     */
    public int incrementDepthBy(int depth, String key) {
        if ("__container".equals(key)) {
            return 0;
        }
        // For example, with keys a, **, c at depth 1: key c returns 2 (jumps past c to depth 3),
        // and key x returns 0 (stays on **).
        if (!"**".equals(keyAt(depth))) {
            return 1;
        }
        if (depth == this.keys.size() - 1) {
            return 0;
        }
        return keyAt(depth + 1).equals(key) ? 2 : 0;
    }

    /**
     * With keys a, b: depth 1 and key b resolve. With keys a, **: depth 0 and key a also resolve,
     * because a trailing ** matches nothing further.
     */
    public boolean fullyResolvesTo(int depth, String key) {
        int size = this.keys.size();
        if (depth >= size) {
            return false;
        }
        boolean last = depth == size - 1;
        String at = keyAt(depth);
        if (!"**".equals(at)) {
            boolean matches = at.equals(key) || at.equals("*");
            return (last || (depth == size - 2 && endsWithGlobstar())) && matches;
        }
        // A ** followed by the key can finish either at that key or just before a trailing **.
        if (!last && keyAt(depth + 1).equals(key)) {
            return depth == size - 2 || (depth == size - 3 && endsWithGlobstar());
        }
        if (last) {
            return true;
        }
        return depth + 1 >= size - 1 && keyAt(depth + 1).equals(key);
    }

    /**
     * This is false only at the last key when that key is not **.
     */
    public boolean propagateToChildren(int depth, String key) {
        return "__container".equals(key) || depth < this.keys.size() - 1 || "**".equals(keyAt(depth));
    }

    @Override
    public String toString() {
        return "KeyPath{keys=" + this.keys + ",resolved=" + (this.resolvedContent != null) + '}';
    }
}
