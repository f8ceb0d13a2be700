package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;
import java.util.List;

/** The source a StreamDecoder reads an image from (Glide's stream image reader): the stream, its header parsers and array pool. */
public final class ByteBufferWriter {
    public final InputStream stream;
    public final List parsers;
    public final ArrayPool arrayPool;

    public ByteBufferWriter(InputStream stream, List parsers, ArrayPool arrayPool) {
        this.stream = stream;
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }
}
