package map.mobile.number.caller.id.blocker;

/**
 * The main-thread scheduler as the contact and country screens fetch it.
 */
public final class MainThreadScheduler {
    private MainThreadScheduler() {
    }

    public static Scheduler getScheduler() {
        return MainSchedulers.MAIN;
    }
}
