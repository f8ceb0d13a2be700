package map.mobile.number.caller.id.blocker;

/**
 * The loader that hands the model itself on as its data (a Uri model for the resource loader stays a Uri).
 */
public final class ResourceDefaults implements Decoder {
    public static final ResourceDefaults instance = new ResourceDefaults();

    @Override
    public final boolean canDecode(Object model) {
        return true;
    }

    @Override
    public final LoadData decode(Object model, int width, int height, Options options) {
        return new LoadData(new ObjectValueKey(model), new DataFetcher(model, 1));
    }
}
