package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

/** The shared EMUI 3 navigation-bar observer: the ImmersionBar bars it tells of changes (one instance, in BarObserverHolder). */
public final class BarObserver {
    public static int state;
    public ArrayList listeners;
}
