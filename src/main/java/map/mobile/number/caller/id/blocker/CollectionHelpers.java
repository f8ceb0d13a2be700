package map.mobile.number.caller.id.blocker;

import java.util.Collection;

/** Collection helpers. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** Adds every element of source to target; true when target changed. */
    @SuppressWarnings("unchecked")
    public static boolean addAll(Iterable source, Collection target) {
        if (source instanceof Collection) {
            return target.addAll((Collection) source);
        }
        boolean changed = false;
        for (Object element : source) {
            changed |= target.add(element);
        }
        return changed;
    }
}
