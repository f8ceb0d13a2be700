package map.mobile.number.caller.id.blocker;

/** A completion handler of the app's Job (kotlinx's JobNode): onError runs with the job's failure, or null when it completed normally. */
public abstract class ObserverBase {
    /** True when the handler runs as soon as the job starts cancelling rather than when it completes. */
    public abstract boolean isCancelled();

    public abstract void onError(Throwable error);
}
