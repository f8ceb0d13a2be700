package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The image loader's registry: model loaders, source encoders, data rewinders and decode paths, looked up by class. */
public final class ComponentRegistry {
    public final MultiModelLoaderFactory modelLoaders;
    // data class -> ProviderBase that writes such data to a file
    public final LinkedHashMap sourceEncoders = new LinkedHashMap();
    // data class -> StreamSourceFactory
    public final HashMap rewinders = new HashMap();
    // [data, resource, transcode class] -> decode path
    public final HashMap loadPaths = new HashMap();

    public ComponentRegistry(MultiModelLoaderFactory modelLoaders) {
        this.modelLoaders = modelLoaders;
    }

    /** The loaders of every registered factory whose model class fits the model and that accept it. */
    public final List getModelLoaders(Object model) {
        ArrayList result = new ArrayList();
        synchronized (this.modelLoaders) {
            for (ModelLoaderRegistryEntry entry : (List<ModelLoaderRegistryEntry>) this.modelLoaders.entries) {
                if (entry.modelClass.isAssignableFrom(model.getClass())) {
                    Decoder loader = entry.factory.build(this.modelLoaders);
                    if (loader.canDecode(model)) {
                        result.add(loader);
                    }
                }
            }
        }
        if (result.isEmpty()) {
            throw new IllegalStateException("Failed to find any ModelLoaders registered for model class: " + model.getClass());
        }
        return result;
    }

    public final synchronized ProviderBase getSourceEncoder(Object data) {
        ProviderBase encoder = (ProviderBase) findFor(this.sourceEncoders, data.getClass());
        if (encoder == null) {
            throw new IllegalStateException("Failed to find source encoder for data class: " + data.getClass());
        }
        return encoder;
    }

    /** A rewinder for the data; data of an unregistered class gets the default one, which hands it back as is. */
    public final synchronized StreamSource getRewriter(Object data) {
        StreamSourceFactory factory = (StreamSourceFactory) findFor(this.rewinders, data.getClass());
        if (factory == null) {
            factory = IconHolder.objectPool;
        }
        return factory.createRewinder(data);
    }

    public final synchronized Object getLoadPath(Class dataClass, Class resourceClass, Class transcodeClass) {
        return this.loadPaths.get(Arrays.asList(dataClass, resourceClass, transcodeClass));
    }

    /** The value registered for the class itself, else the first one registered for a superclass of it. */
    private static Object findFor(Map byClass, Class dataClass) {
        Object found = byClass.get(dataClass);
        if (found == null) {
            for (Map.Entry entry : (Iterable<Map.Entry>) byClass.entrySet()) {
                if (((Class) entry.getKey()).isAssignableFrom(dataClass)) {
                    return entry.getValue();
                }
            }
        }
        return found;
    }
}
