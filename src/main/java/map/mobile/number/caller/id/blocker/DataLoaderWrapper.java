package map.mobile.number.caller.id.blocker;

/** Image loader of "data:image" URIs: their base64 payload is read by a DataHandler. */
public final class DataLoaderWrapper implements Decoder {
    public final DataHandler handler;
    public final int kind;

    public DataLoaderWrapper(DataHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public boolean canDecode(Object model) {
        return model.toString().startsWith("data:image");
    }

    @Override
    public LoadData decode(Object model, int width, int height, Options options) {
        return new LoadData(new ObjectValueKey(model), new DataHandler(handler.kind, model.toString()));
    }
}
