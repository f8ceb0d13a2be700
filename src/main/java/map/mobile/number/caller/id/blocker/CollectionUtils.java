package map.mobile.number.caller.id.blocker;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/** Collection helpers in the shape of Kotlin's collection functions. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A copy of the collection, safe to iterate while the original changes. */
    @SuppressWarnings("unchecked")
    public static List snapshot(Collection collection) {
        return new ArrayList(collection);
    }

    /** An iterable that hands out iterator (once). */
    public static Iterable toIterable(Iterator iterator) {
        return () -> iterator;
    }

    /** The elements of iterable as a list. */
    public static Collection toCollection(Iterable iterable) {
        return ListUtils.toList(iterable);
    }

    @SuppressWarnings("unchecked")
    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    /** The size of a collection, or defaultSize for any other iterable. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    public static HashMap<Class<?>, Annotation> singleEntryMap(Class<?> type, Annotation annotation) {
        return PriceFormatter.mapOf(type, annotation);
    }
}
