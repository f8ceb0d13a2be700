/*
 * Collects a descriptor's elements in insertion order. element appends a name and its descriptor
 * to two parallel lists at the same index. uniqueNames rejects a repeated name before either list
 * changes, so the two lists always stay the same length.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Collects a descriptor's annotations and named elements (kotlinx's ClassSerialDescriptorBuilder). */
public final class DescriptorBuilder {
    public final String serialName;
    public List annotations = kotlin.collections.EmptyList.INSTANCE;
    public final ArrayList<String> elementNames = new ArrayList<>();
    public final ArrayList<TypeSchema> elementDescriptors = new ArrayList<>();
    private final HashSet<String> uniqueNames = new HashSet<>();

    public DescriptorBuilder(String serialName) {
        this.serialName = serialName;
    }

    /** Adds an element with no annotations that is not optional. */
    public static void element(DescriptorBuilder builder, String elementName, TypeSchema descriptor) {
        // HashSet.add returns false for a name already present, so adding "id" twice throws on the
        // second call and nothing is appended.
        if (!builder.uniqueNames.add(elementName)) {
            throw new IllegalArgumentException("Element with name '" + elementName + "' is already registered in " + builder.serialName);
        }
        builder.elementNames.add(elementName);
        builder.elementDescriptors.add(descriptor);
    }
}
