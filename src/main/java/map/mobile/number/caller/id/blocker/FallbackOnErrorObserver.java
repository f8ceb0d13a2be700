/*
 * Handles an error by trying to complete the parent Job with a fallback. It first tries the
 * fallback taken from the stored source. If that fails, it dispatches an error signal, then takes
 * a fallback from the same source again. If both attempts fail, the parent finishes with a
 * resolved value. isCancelled always reports false.
 */
package map.mobile.number.caller.id.blocker;

public final class FallbackOnErrorObserver extends ObserverBase {

    public final Job parent;
    public final FinishingState observer;
    public final FallbackSource fallback;
    public final Object value;

    public FallbackOnErrorObserver(Job parent, FinishingState observer, FallbackSource parentFallback,
                            Object value) {
        this.parent = parent;
        this.observer = observer;
        this.fallback = parentFallback;
        this.value = value;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void onError(Throwable error) {
        Job parent2 = this.parent;
        FallbackSource fb1 = this.fallback;
        FallbackSource f = Job.takeFallback(fb1);
        FinishingState o = this.observer;
        Object v = this.value;
        // A fallback that exists and is accepted by tryComplete ends the handling here, with no
        // signal dispatched.
        if (f == null || !parent2.tryComplete(o, f, v)) {
            o.target.dispatch(new ErrorSignal(2), 2);
            // takeFallback runs again on the same stored source after the signal, giving a second
            // completion attempt.
            FallbackSource f2 = Job.takeFallback(fb1);
            if (f2 != null) {
                if (parent2.tryComplete(o, f2, v)) {
                    return;
                }
            }

            // When both attempts fail, the parent finishes with the value resolveValue derives
            // from the observer and the stored value.
            parent2.finish(parent2.resolveValue(o, v));
        }
    }
}
