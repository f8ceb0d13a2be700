package map.mobile.number.caller.id.blocker;

/**
 * The delayed jobs of the app-open manager, by variant: 0 ends a load that took too long (the
 * waiting callback hears a failure), 1 ends a show that waited too long, 2 drops the manager's
 * show state when the app goes away, 3 hands the app's return to the foreground to the resume
 * handler of the app-open configuration.
 */
public final class AppOpenTask implements Runnable {
    public final AppOpenAdManager owner;
    public final int variant;

    public AppOpenTask(AppOpenAdManager owner, int variant) {
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public void run() {
        switch (variant) {
            case 0:
                if (owner.loading.getAndSet(false)) {
                    owner.cancelPending();
                }
                return;
            case 1:
                owner.showRequested.set(false);
                return;
            case 2:
                owner.cleanup();
                return;
            default:
                ActivityCallbacks2 handler = AppContext.instance.config().resumeHandler;
                if (handler != null) {
                    handler.onStartup();
                }
        }
    }
}
