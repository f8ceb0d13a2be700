/*
 * Creates unstarted threads named from a format string and a per-factory counter. The format is
 * built once at class load. Each newThread call formats it with the counter's next value, starting
 * at 0. The counter is atomic, so threads created at the same time still get distinct numbers.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public static final String threadNameFormat;
    public final AtomicInteger threadCounter;

    // The name format is stored XOR-masked and unmasked at class load
    static {
        byte[] data = new byte[]{99, -40, -120, -27, 95, -89};
        byte[] mask = new byte[]{48, -100, -61, -58, 122, -61, -91, -67};
        int length = data.length;
        int length2 = mask.length;
        int i = 0;
        int i2 = 0;
        // The mask index wraps to 0 when the mask runs out. Here the 6 data bytes are fewer than
        // the 8 mask bytes, so it never wraps. The result is read as UTF-8.
        while (i < length) {
            if (i2 >= length2) {
                i2 = 0;
            }
            data[i] = (byte) (data[i] ^ mask[i2]);
            i++;
            i2++;
        }
        threadNameFormat = new String(data, StandardCharsets.UTF_8);
    }

    public NamedThreadFactory2() {
        AtomicInteger atomicInteger = new AtomicInteger(0);
        this.threadCounter = atomicInteger;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread status = new Thread(runnable);
        // getAndIncrement hands out 0, 1, 2 and so on in call order.
        Object[] args = new Object[]{this.threadCounter.getAndIncrement()};
        status.setName(String.format(threadNameFormat, args));
        return status;
    }
}
