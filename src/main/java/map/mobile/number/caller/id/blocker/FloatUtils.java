package map.mobile.number.caller.id.blocker;

/** Float interpolation for the shape code. */
public final class FloatUtils {
    private FloatUtils() {
    }

    /** base + fraction * (end - start); with base = start this is the value fraction of the way from start to end. */
    public static float interpolate(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }
}
