package map.mobile.number.caller.id.blocker;

import androidx.core.util.Pools;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The app's loader registry: builds the loader for a model class and data class from the registered factories.
 */
public final class MultiModelLoaderFactory {
    public final List entries;
    public final Pools.Pool exceptionListPool;
    public final HashSet building = new HashSet();

    public MultiModelLoaderFactory(List entries, Pools.Pool exceptionListPool) {
        this.entries = entries;
        this.exceptionListPool = exceptionListPool;
    }

    public final synchronized Decoder build(Class modelClass, Class dataClass) {
        ArrayList loaders = new ArrayList();
        for (ModelLoaderRegistryEntry entry : (List<ModelLoaderRegistryEntry>) this.entries) {
            // An entry already being built is skipped, so a factory asking for its own pair does not recurse.
            if (!this.building.contains(entry) && entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                this.building.add(entry);
                try {
                    loaders.add(entry.factory.build(this));
                } finally {
                    this.building.remove(entry);
                }
            }
        }
        if (loaders.isEmpty()) {
            throw new IllegalStateException("No model loader for " + modelClass + " and data " + dataClass);
        }
        return loaders.size() == 1 ? (Decoder) loaders.get(0) : new MultiModelLoader(loaders, this.exceptionListPool);
    }
}
