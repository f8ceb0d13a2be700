package map.mobile.number.caller.id.blocker;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

/**
 * Hashes a Long into a MessageDigest after an id prefix, reusing one 8-byte buffer for every call.
 * The second constructor wraps a caller's array as a big-endian buffer capped at limit, and
 * readShortAt reads 2-byte values from it.
 */
public final class LongHasher implements DigestUpdater {

    public final ByteBuffer buffer;

    public LongHasher() {
        this.buffer = ByteBuffer.allocate(8);
    }

    public LongHasher(byte[] key, int limit) {
        this.buffer = (ByteBuffer) ((Buffer) ByteBuffer.wrap(key)
                .order(ByteOrder.BIG_ENDIAN))
                .limit(limit);
    }

    /**
     * Đọc 2 byte tại [offset].
     * Trả `-1` nếu không đủ 2 byte còn lại.
     */
    public short readShortAt(int offset) {
        ByteBuffer buffer = this.buffer;
        return (buffer.remaining() - offset >= 2)
                ? buffer.getShort(offset)
                : -1;
    }

    @Override
    public void updateDigest(byte[] id, Object data,
                             MessageDigest messageDigest) {
        Long inputData = (Long) data;
        messageDigest.update(id);
        // Holding the lock keeps concurrent calls from interleaving the position reset and
        // putLong. Moving the position back to 0 makes each value overwrite the same 8 bytes, and
        // the digest is then fed that backing array.
        synchronized (buffer) {
            ((Buffer) buffer).position(0);
            messageDigest.update(buffer.putLong(inputData.longValue()).array());
        }
    }
}
