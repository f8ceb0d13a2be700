package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the scratch byte array that buffer reads share, so one is not allocated per read. */
public final class ByteBuffers {
    public static final AtomicReference tempStorage = new AtomicReference();

    private ByteBuffers() {
    }
}
