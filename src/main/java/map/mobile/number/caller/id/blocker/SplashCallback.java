package map.mobile.number.caller.id.blocker;

/** Holds the splash activity that goes on once the splash ad is done. */
public final class SplashCallback {
    public final Object activity;

    public SplashCallback(Object activity) {
        this.activity = activity;
    }
}
