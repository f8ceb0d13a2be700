package map.mobile.number.caller.id.blocker;

/**
 * The main-thread scheduler as the locator and splash code fetch it.
 */
public final class Schedulers {
    private Schedulers() {
    }

    public static HandlerScheduler getScheduler() {
        return MainSchedulers.MAIN;
    }
}
