/*
 * Builds a lookup from Lifecycle.Event ordinals to the case numbers 1 to 4 for resume, start,
 * pause and stop, which a switch can use. Every other event stays at 0.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // Each store sits in its own try, so if a constant is missing at runtime
        // (NoSuchFieldError), only that slot stays at 0.
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }

    public LifecycleEventMap() {
    }
}
