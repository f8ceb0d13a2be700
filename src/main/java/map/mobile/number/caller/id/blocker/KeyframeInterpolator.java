/*
 * Splits the timeline at the keyframe fractions and replays the base interpolator inside each
 * span, scaled back to the span's range.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

/** Applies one interpolator afresh within each span between the keyframe fractions. */
public final class KeyframeInterpolator implements Interpolator {
    public final TimeInterpolator base;
    public float[] fractions = new float[0];

    public KeyframeInterpolator(TimeInterpolator base) {
        this.base = base;
    }

    @Override
    public float getInterpolation(float input) {
        // The first span containing input wins; spans of zero length are skipped. With fractions
        // 0, 0.5, 1 and input 0.75, the local progress is 0.5 and a linear base returns 0.75.
        for (int i = 0; i + 1 < this.fractions.length; i++) {
            float start = this.fractions[i];
            float end = this.fractions[i + 1];
            if (input >= start && input <= end && end > start) {
                return start + this.base.getInterpolation((input - start) / (end - start)) * (end - start);
            }
        }
        // This is reached with fewer than two fractions or when input lies outside every span.
        return this.base.getInterpolation(input);
    }
}
