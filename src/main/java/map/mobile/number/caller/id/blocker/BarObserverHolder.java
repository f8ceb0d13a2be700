package map.mobile.number.caller.id.blocker;

/** Holds the one BarObserver. */
public final class BarObserverHolder {
    public static final BarObserver INSTANCE = new BarObserver();
}
