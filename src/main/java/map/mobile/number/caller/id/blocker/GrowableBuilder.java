/*
 * Abstract builder with a size, capacity control and a build step; ensureRoomForOne grows capacity
 * to size plus one.
 */
package map.mobile.number.caller.id.blocker;

public abstract class GrowableBuilder {
    public static void ensureRoomForOne(GrowableBuilder growableBuilder) {
        growableBuilder.ensureCapacity(growableBuilder.getSize() + 1);
    }

    public abstract void ensureCapacity(int i);

    public abstract Object build();

    public abstract int getSize();
}
