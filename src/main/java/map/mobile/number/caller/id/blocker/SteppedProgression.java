package map.mobile.number.caller.id.blocker;

import kotlin.internal.ProgressionUtilKt;

/** The progression from first towards end by step; its last is the last element actually reached. */
public final class SteppedProgression extends NumberProgression {
    public SteppedProgression(int first, int end, int step) {
        super(first, ProgressionUtilKt.getProgressionLastElement(first, end, step), step);
    }
}
