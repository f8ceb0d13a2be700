package map.mobile.number.caller.id.blocker;

/** Starts the app-events activation at most once per process. */
public final class AppEventsStarter {
    public static final AppEventsStarter INSTANCE = new AppEventsStarter();
    public static volatile boolean started;

    private AppEventsStarter() {
    }
}
