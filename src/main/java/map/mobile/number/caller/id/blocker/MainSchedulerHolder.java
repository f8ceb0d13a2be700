/*
 * Reads MainSchedulers.MAIN once, during class initialisation, into HANDLER. Class loading fails
 * if the value is null or reading it throws. Afterwards getScheduler returns that single instance.
 */
package map.mobile.number.caller.id.blocker;

public abstract class MainSchedulerHolder {
    public static final RxScheduler HANDLER;

    static {
        RxScheduler scheduler;
        try {
            scheduler = MainSchedulers.MAIN;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            // Any failure, including the null check above, escapes the static block, so this class
            // cannot be initialised.
            throw ExceptionHelper.wrap(ex);
        }
        HANDLER = scheduler;
    }

    public static RxScheduler getScheduler() {
        RxScheduler scheduler = MainSchedulerHolder.HANDLER;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }
}
