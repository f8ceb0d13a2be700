package map.mobile.number.caller.id.blocker;

import android.graphics.ColorFilter;
import android.graphics.PointF;

/**
 * Shared constants for animation property handling: reusable PointF instances, boxed Float keys
 * from 0 to 13, a default ColorFilter and an empty Integer array. Several names are aliases of the
 * same boxed object, so a reference comparison between an alias and its source succeeds. The
 * polystar keys reuse the boxed values 6 to 11 instead of boxing new ones.
 */
public interface AnimationDefaults {
    /**
     * Each PointF here is mutable and shared by every user of the interface, so a write to one is
     * seen by all.
     */
    public static final PointF pointA = new PointF();
    public static final PointF pointB = new PointF();
    public static final PointF pointC = new PointF();
    public static final PointF pointD = new PointF();
    public static final Float zeroFloat = Float.valueOf(0.0f);
    public static final PointF pointF = new PointF();
    public static final Size defaultInterpolatorHolder = new Size();
    public static final Float oneFloat = Float.valueOf(1.0f);
    /**
     * Refers to the very Float object held by zeroFloat, not just an equal value;
     * zeroFloatSecondAlias chains to the same object.
     */
    public static final Float zeroFloatAlias = AnimationDefaults.zeroFloat;
    public static final Float zeroFloatSecondAlias = AnimationDefaults.zeroFloatAlias;
    public static final Float twoFloat = Float.valueOf(2.0f);
    public static final Float threeFloat = Float.valueOf(3.0f);
    public static final Float fourFloat = Float.valueOf(4.0f);
    public static final Float fiveFloat = Float.valueOf(5.0f);
    public static final Float sixFloat = Float.valueOf(6.0f);
    public static final Float sevenFloat = Float.valueOf(7.0f);
    public static final Float eightFloat = Float.valueOf(8.0f);
    public static final Float nineFloat = Float.valueOf(9.0f);
    public static final Float tenFloat = Float.valueOf(10.0f);
    public static final Float elevenFloat = Float.valueOf(11.0f);
    /** The polystar property keys (points, rotation, inner and outer radius and roundness). */
    public static final Float polystarPoints = sixFloat;
    public static final Float polystarRotation = sevenFloat;
    public static final Float polystarInnerRadius = eightFloat;
    public static final Float polystarOuterRadius = nineFloat;
    public static final Float polystarInnerRoundness = tenFloat;
    public static final Float polystarOuterRoundness = elevenFloat;
    public static final Float twelveFloat = Float.valueOf(12.0f);
    /**
     * Same object as twelveFloat, so both names compare equal by reference.
     */
    public static final Float twelveFloatAlias = AnimationDefaults.twelveFloat;
    public static final Float thirteenFloat = Float.valueOf(13.0f);
    public static final ColorFilter defaultColorFilter = new ColorFilter();
    /**
     * Zero-length, so it holds no elements to change and can be handed out to any caller.
     */
    public static final Integer[] emptyIntegerArray = new Integer[0];
}
