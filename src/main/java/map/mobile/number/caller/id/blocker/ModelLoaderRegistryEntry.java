package map.mobile.number.caller.id.blocker;


/**
 * Pairs a model class and data class with the app factory that builds loaders for them.
 */
public final class ModelLoaderRegistryEntry {
    public final Class modelClass;
    public final Class dataClass;
    public final ModelLoaderFactory factory;

    public ModelLoaderRegistryEntry(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
