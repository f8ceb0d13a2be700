package map.mobile.number.caller.id.blocker;

/**
 * A loaded ad that times how long it has been loaded: it starts counting when made, stop() pauses
 * the count and keeps the time so far; showing it resets the count.
 */
public abstract class TimedAd implements FeedbackView {
    /** The time counted before the last pause, in ms. */
    public long pausedAt;
    /** When the current count started (ms since epoch). */
    public long startedAt = System.currentTimeMillis();
    public boolean counting = true;

    public final long getElapsedTime() {
        return pausedAt + (counting ? System.currentTimeMillis() - startedAt : 0L);
    }

    public final void stop() {
        if (counting) {
            pausedAt += System.currentTimeMillis() - startedAt;
            counting = false;
        }
    }

    /** Shown in a container: the count starts over. */
    public final void onShown() {
        pausedAt = 0L;
        startedAt = System.currentTimeMillis();
        counting = true;
    }

    /** Taken out of its container: the count pauses. */
    public void release() {
        stop();
    }

    public abstract void recordTimestamp();

    public abstract String getPlacementId();

    @Override
    public abstract AdDescription describe();

    public abstract void loadAd(AdLoadListener listener);

    public abstract AdLoadListener getListener();
}
