package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.load.model.ModelLoaderFactory;

/**
 * Pairs a model class and data class with the Glide factory that builds loaders for them.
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
