package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** List helpers in the shape of Kotlin's collection functions. */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object getOrNull(List list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The only element, or null when the list is empty or holds more than one. */
    public static Object singleOrNull(List list) {
        return list.size() == 1 ? list.get(0) : null;
    }

    /** A new list with the elements of iterable. */
    @SuppressWarnings("unchecked")
    public static ArrayList toList(Iterable iterable) {
        ArrayList list = new ArrayList();
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }

    /** A copy of the collection, safe to iterate while the original changes. */
    @SuppressWarnings("unchecked")
    public static List snapshot(Collection collection) {
        return new ArrayList(collection);
    }

    @SuppressWarnings("unchecked")
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        ArrayList list = toList(iterable);
        Collections.sort(list, comparator);
        return list;
    }

    /** Sorts list in place and returns it. */
    @SuppressWarnings("unchecked")
    public static List sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
        return list;
    }

    /** The elements of first followed by those of second. */
    @SuppressWarnings("unchecked")
    public static List concat(Collection first, Iterable second) {
        ArrayList list = new ArrayList(first);
        for (Object element : second) {
            list.add(element);
        }
        return list;
    }

    /** Appends the lines to builder, separated by newlines. */
    public static StringBuilder joinTo(Iterable lines, StringBuilder builder) {
        return CollectionsKt.joinTo(lines, builder, "\n", "", "", -1, "...", null);
    }

    /**
     * Joins the elements with separator, each mapped through transform. mask marks which of
     * prefix (2), postfix (4), limit (8) and truncated (16) take their defaults: "", "", no limit, "...".
     */
    @SuppressWarnings("unchecked")
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, separator, (mask & 2) != 0 || prefix == null ? "" : prefix,
                (mask & 4) != 0 || postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
                              Function1 transform, int mask) {
        return joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
