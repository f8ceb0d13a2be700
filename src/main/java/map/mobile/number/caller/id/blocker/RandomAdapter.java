/*
 * Adapts a java.util.Random, supplied by each subclass through getRandom, to the RandomHolder
 * interface. Each method delegates to that Random.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Random;

public abstract class RandomAdapter extends RandomHolder {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // (-bitCount) >> 31 is all ones for any positive bitCount and zero for 0. Java masks the
        // shift count, so >>> 32 would return the value unchanged, and the mask turns that case
        // into 0. For example, bitCount 4 shifts by 28 and gives 0 to 15.
        int mask = 0 - bitCount;
        int shift = 32 - bitCount;
        return mask >> 31 & getRandom().nextInt() >>> shift;
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final long nextLong() {
        return getRandom().nextLong();
    }

    public final int nextBoundedInt(int upperBound) {
        return getRandom().nextInt(upperBound);
    }
}
