package map.mobile.number.caller.id.blocker;

/**
 * Finds the cached serializer of a class reference.
 */
public interface SerializerTransformer {
    SortedDeserializer transform(CombinedCallback callback);
}
