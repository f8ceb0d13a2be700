package map.mobile.number.caller.id.blocker;

/** The shared navigation-bar observer ImmersionBar's bars detach from on release (one instance, in BarVolumeObserverHolder). */
public final class BarVolumeObserver {
    public static int state;
}
