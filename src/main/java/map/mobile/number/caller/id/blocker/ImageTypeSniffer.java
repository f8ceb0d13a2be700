/*
 * Finds an image's type by trying Glide header parsers in list order. Each parser reads from the
 * start, because the buffer position or stream mark is restored after every attempt. A null
 * source, or data no parser recognises, gives UNKNOWN.
 */
package map.mobile.number.caller.id.blocker;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Asks each image header parser in turn for an image's type; the first known type wins. */
public final class ImageTypeSniffer {
    private ImageTypeSniffer() {
    }

    public static ImageHeaderParser.ImageType typeFromBuffer(List parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (Object parser : parsers) {
            ImageHeaderParser.ImageType type = ((ImageHeaderParser) parser).getType(buffer);
            // Rewound after every parser, found or not, so the next parser and the caller read
            // from position 0.
            buffer.position(0);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType typeFromStream(List parsers, InputStream stream, BufferPool pool) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!stream.markSupported()) {
            // A stream without mark support is wrapped so that reset can rewind it; the wrapper
            // draws its buffers from the pool.
            stream = new RewindableStream(stream, pool);
        }
        // 5 MiB: every parser reads from the start of the header again.
        stream.mark(5242880);
        for (Object parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = ((ImageHeaderParser) parser).getType(stream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Inside finally, so the stream rewinds even when a parser throws, and also before
                // a found type is returned.
                stream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
