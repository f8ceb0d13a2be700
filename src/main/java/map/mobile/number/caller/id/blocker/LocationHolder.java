package map.mobile.number.caller.id.blocker;

/**
 * The app's one platform location subscription: its context and LocationManager, the shortest
 * time between updates, and where updates go (listener hands them to helper).
 */
public final class LocationHolder {
    private static LocationHolder instance;
    public long minTime;
    public Object context;
    public Object locationManager;
    /** The ActivityHelper whose ContextHelper receives the locations. */
    public Object helper;
    public final Object listener = new LocationCallback3(this);

    public static synchronized LocationHolder getInstance() {
        if (instance == null) {
            instance = new LocationHolder();
        }
        return instance;
    }
}
