/*
 * Holds one process-wide concurrent map in a static field shared by every subclass.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheHolder extends AdConfig {
    /**
     * Shared by all instances and subclasses; the raw type means keys and values are unchecked, so
     * readers must cast what they get back.
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
