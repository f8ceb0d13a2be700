/*
 * Supplies data from a fixed source object in one of two modes chosen by type. Type 0 reads the
 * source as a File into a ByteBuffer, and any other type hands back the source itself. Results go
 * to the callback given to enqueue, through onSuccess, or through onFailure for an IOException.
 * cancel and execute do nothing, and every type reports priority 1.
 */
package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.Priority;
import com.bumptech.glide.util.ByteBufferUtil;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class DataFetcher implements TaskHandle {
    public final int type;
    public final Object source;

    public DataFetcher(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    private final void releaseFileSource() {}

    private final void cancelFileSource() {}

    private final void releaseObjectSource() {}

    private final void cancelObjectSource() {}

    @Override
    public final Class getTargetType() {
        // Type 0 reports ByteBuffer. Other types report the runtime class of the source, so the
        // source must not be null for them.
        switch (this.type) {
            case 0:
                return ByteBuffer.class;
            default:
                return this.source.getClass();
        }
    }

    @Override
    public final void enqueue(Priority request, Callback4 callback) {
        switch (this.type) {
            case 0:
                try {
                    // Type 0 requires the source to be a File; any other object makes this cast
                    // throw a ClassCastException, which is not caught here.
                    callback.onSuccess(ByteBufferUtil.fromFile((File) this.source));
                } catch (final IOException ex) {
                    callback.onFailure(ex);
                }
                break;
            default:
                callback.onSuccess(this.source);
        }
    }

    @Override
    public final int getPriority() {
        switch (this.type) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final void cancel() {
        switch (this.type) {
            default:
                break;
        }
    }

    @Override
    public final void execute() {
        switch (this.type) {
        }
    }
}
