/*
 * Holds the shared image-loading components (buffer pool, registry, engine, target factory,
 * transition options, component list, request-options factory and decode setting) behind an
 * application-level Context. All fields except requestManagerFactory are final and set once in the
 * constructor.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory;

import java.util.List;

public final class GlideContext extends ContextWrapper {
    public final BufferPool arrayPool;
    public final List componentList;
    public final int logLevel;
    public final AdError2 imageTargetFactory;
    public final TypedAdapter engine;
    public final ComponentRegistry registry;
    public final ArrayMap transitionOptions;
    public final Object requestOptionsFactory;
    public final AdManager decodeFormat;
    /**
     * The only non-final field; the constructor leaves it null, so it stays null until something
     * assigns it.
     */
    public RequestManagerFactory requestManagerFactory;
    public static final RequestDefaults defaultRequestOptions;

    static {
        RequestDefaults options = new RequestDefaults();
        options.transition = DefaultTransition.instance;
        defaultRequestOptions = options;
    }

    public GlideContext(Context context, BufferPool arrayPool, ComponentRegistry registry, TypedAdapter engine, AdError2 targetFactory, ArrayMap transitionOptions, List componentList, Object requestOptionsFactory, AdManager decodeFormat) {
        // Wraps the application context rather than the one passed in, so holding this object does
        // not keep a shorter-lived context such as an Activity alive.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.registry = registry;
        this.engine = engine;
        this.imageTargetFactory = targetFactory;
        this.componentList = componentList;
        this.transitionOptions = transitionOptions;
        this.requestOptionsFactory = requestOptionsFactory;
        this.decodeFormat = decodeFormat;
        // Fixed at 4 for every instance; no constructor argument sets it.
        this.logLevel = 4;
    }
}
