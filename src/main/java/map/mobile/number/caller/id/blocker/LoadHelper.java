package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.Priority;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.util.ArrayList;
import java.util.List;

/** The state one image load decodes with (Glide's DecodeHelper): its model, size, options and the registry lookups it needs. */
public final class LoadHelper {
    public DataCachePolicy cacheStrategy;
    public GlideContext context;
    public Object model;
    public HashableKey signature;
    public int width;
    public int height;
    public Class resourceClass;
    public Class transcodeClass;
    public DiskCacheProvider diskCacheProvider;
    public Priority priority;
    public Options options;
    public CachedHashCodeArrayMap transformations;
    public boolean isTransformationRequired;
    public boolean isScaleOnlyOrNoTransform;
    public final ArrayList loadData = new ArrayList();
    public boolean isLoadDataSet;

    /** The load data of every model loader that handles the model, built once per load. */
    public final List getLoadData() {
        if (!this.isLoadDataSet) {
            this.isLoadDataSet = true;
            this.loadData.clear();
            for (Object loader : getModelLoaders(this.model)) {
                LoadData current = ((Decoder) loader).decode(this.model, this.width, this.height, this.options);
                if (current != null) {
                    this.loadData.add(current);
                }
            }
        }
        return this.loadData;
    }

    public final List getModelLoaders(Object model) {
        return this.context.registry.getModelLoaders(model);
    }

    /** The registered decode path from dataClass to this load's resource and transcode classes, or null. */
    public final Object getLoadPath(Class dataClass) {
        return this.context.registry.getLoadPath(dataClass, this.resourceClass, this.transcodeClass);
    }

    public final ProviderBase getSourceEncoder(Object data) {
        return this.context.registry.getSourceEncoder(data);
    }
}
