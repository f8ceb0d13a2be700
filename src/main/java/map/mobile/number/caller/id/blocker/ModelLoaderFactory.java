package map.mobile.number.caller.id.blocker;

/**
 * The app's model loader factory: builds the loader of one model and data class pair, asking the registry for the loaders it wraps.
 */
public interface ModelLoaderFactory {
    Decoder build(MultiModelLoaderFactory factory);
}
