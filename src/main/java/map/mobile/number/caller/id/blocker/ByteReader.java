/*
 * Declares sequential byte-source reads (skip, short, int and bulk buffer reads), each able to
 * throw IOException.
 */
package map.mobile.number.caller.id.blocker;

import java.io.IOException;

public interface ByteReader {
    long skip(long count) throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    int readBytes(byte[] buffer, int length) throws IOException;
}
