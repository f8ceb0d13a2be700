package map.mobile.number.caller.id.blocker;

/**
 * Finds the cached serializer of a class reference.
 */
public interface SerializerTransformer {
    Deserializer transform(CombinedCallback callback);
}
