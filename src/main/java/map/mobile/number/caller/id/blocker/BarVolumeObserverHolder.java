package map.mobile.number.caller.id.blocker;

/** Holds the one BarVolumeObserver. */
public final class BarVolumeObserverHolder {
    public static final BarVolumeObserver INSTANCE = new BarVolumeObserver();
}
