package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.Priority;

/**
 * Glide-shaped loader of byte-array models (kind 2), and the fetcher of one array it hands out
 * (kind 3): the converter turns the bytes into the loader's data.
 */
public final class ResourceLoader implements Decoder, TaskHandle {
    public final ByteConverter converter;
    public final int kind;
    public final byte[] bytes;

    public ResourceLoader(ByteConverter converter, int kind) {
        this(converter, kind, null);
    }

    private ResourceLoader(ByteConverter converter, int kind, byte[] bytes) {
        this.converter = converter;
        this.kind = kind;
        this.bytes = bytes;
    }

    @Override
    public final boolean canDecode(Object model) {
        return true;
    }

    @Override
    public final LoadData decode(Object model, int width, int height, Options options) {
        return new LoadData(new ObjectValueKey(model), new ResourceLoader(this.converter, 3, (byte[]) model));
    }

    @Override
    public final void enqueue(Priority priority, Callback4 callback) {
        callback.onSuccess(this.converter.convert(this.bytes));
    }

    /** The converted data holds nothing to release. */
    @Override
    public final void execute() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Class getTargetType() {
        return ((DataClassHolder) this.converter).getDataClass();
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
