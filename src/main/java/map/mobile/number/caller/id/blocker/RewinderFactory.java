/*
 * kind chooses the input type. Kind 0 wraps a ByteBuffer, kind 1 hands the object to a
 * CallbackAdapter of kind 9, and any other value wraps a ParcelFileDescriptor. getDataClass
 * returns the matching class, except for kind 1, which throws UnsupportedOperationException.
 */
package map.mobile.number.caller.id.blocker;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class RewinderFactory implements StreamSourceFactory {
    public final int kind;

    public RewinderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public StreamSource createRewinder(Object obj) {
        switch (this.kind) {
            case 0:
                // Throws ClassCastException if obj is not a ByteBuffer.
                return new ByteBufferReader((ByteBuffer) obj, 0);
            case 1:
                return new CallbackAdapter(obj, 9);
            default:
                return new ParcelFileSource((ParcelFileDescriptor) obj);
        }
    }

    @Override
    public Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }
}
