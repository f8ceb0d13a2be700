package map.mobile.number.caller.id.blocker;

/**
 * The main-thread scheduler as the feedback and real-time locator screens fetch it.
 */
public final class UiSchedulers {
    private UiSchedulers() {
    }

    public static UiScheduler mainThread() {
        return MainSchedulers.MAIN;
    }

    public static Scheduler getScheduler() {
        return MainSchedulers.MAIN;
    }
}
