/*
 * Keeps one placement's per-network records in four maps keyed by the network number, each read
 * and written only inside the synchronized core methods, so a unit shared between load callbacks
 * and timers stays consistent. Most other methods are alias names that forward to put/getValue,
 * setTime/getTime, setState/getLoadState or setExpiryMillis/isExpired, so callers using different
 * names share one record. A network's expiry is measured from its stored load time, and getRecord
 * copies time, state and id into a RetryState once a time exists.
 */
package map.mobile.number.caller.id.blocker;

import java.util.HashMap;
import java.util.Map;

/**
 * One ad placement. It keeps, per ad network (1 = AdMob, 4 = Unity), the unit or placement id,
 * the last load time, the load state (-1 failed, 0 loading, 1 loaded, 2 shown) and how long a
 * loaded ad stays usable.
 */
public class AdUnit {
    public final int kind;
    /** Requests waiting for this placement, by key. */
    public final androidx.collection.ArrayMap<String, Object> pendingRequests = new androidx.collection.ArrayMap<>();
    /** The command queue TaskRunner2 runs for this placement. */
    public Object queue;
    /**
     * Unit or placement id per network; a network with no entry reads as "" through getValue
     * rather than null.
     */
    private final Map<Integer, String> ids = new HashMap<>();
    /**
     * Load time per network in epoch milliseconds, as isExpired compares it with
     * System.currentTimeMillis; a missing entry reads as 0, which counts as never loaded.
     */
    private final Map<Integer, Long> times = new HashMap<>();
    /**
     * Load state per network; a missing entry reads as -1, the same value a failed load stores.
     */
    private final Map<Integer, Integer> states = new HashMap<>();
    /**
     * How long a loaded ad stays usable, in milliseconds; needsReload checks only networks that
     * have an entry here.
     */
    private final Map<Integer, Long> expiries = new HashMap<>();

    public AdUnit(int kind) {
        this.kind = kind;
    }

    /**
     * Every id setter ends here; a later call for the same network replaces the earlier id.
     */
    public final synchronized void put(int network, String id) {
        ids.put(network, id);
    }

    public final void setUnitId(int network, String id) {
        put(network, id);
    }

    public final void setPlacementId(int network, String id) {
        put(network, id);
    }

    /** The id for a network; "" when none is set. */
    public final synchronized String getValue(int network) {
        String id = ids.get(network);
        return id == null ? "" : id;
    }

    public final String getString(int network) {
        return getValue(network);
    }

    public final String getUnitId(int network) {
        return getValue(network);
    }

    public final String getPlacementId(int network) {
        return getValue(network);
    }

    public final String getQueryValue(int network) {
        return getValue(network);
    }

    public final synchronized void setTime(int network, long time) {
        times.put(network, time);
    }

    public final void setLong(int network, long time) {
        setTime(network, time);
    }

    public final void setTimestamp(int network, long time) {
        setTime(network, time);
    }

    public final void setLoadTime(int network, long time) {
        setTime(network, time);
    }

    public final synchronized long getTime(int network) {
        Long time = times.get(network);
        return time == null ? 0L : time;
    }

    public final long getTimestamp(int network) {
        return getTime(network);
    }

    /**
     * Drops only the load time and keeps the state, so the network can no longer expire and
     * getRecord returns null for it.
     */
    public final synchronized void clearTime(int network) {
        times.remove(network);
    }

    public final synchronized void setState(int network, int state) {
        states.put(network, state);
    }

    public final void setLoadState(int network, int state) {
        setState(network, state);
    }

    /** Marks the network's ad as loaded. */
    public final void setLoadState(int network) {
        setState(network, 1);
    }

    /** The load state; -1 when nothing was requested yet. */
    public final synchronized int getLoadState(int network) {
        Integer state = states.get(network);
        return state == null ? -1 : state;
    }

    /**
     * Clears state and time but keeps the id and the expiry, so getLoadState reads -1 again and
     * getRecord returns null until a new time is set.
     */
    public final synchronized void resetState(int network) {
        states.remove(network);
        times.remove(network);
    }

    public final synchronized void setExpiryMillis(int network, long millis) {
        expiries.put(network, millis);
    }

    /** A loaded ad older than its expiry can no longer be shown. */
    public final synchronized boolean isExpired(int network) {
        Long expiry = expiries.get(network);
        long loaded = getTime(network);
        // Example: expiry 3600000, loaded at 1000000, now 4700000 gives 3700000 > 3600000, so
        // expired; an age exactly equal to the expiry is still usable, and a load time of 0 is
        // never expired.
        return expiry != null && loaded > 0 && System.currentTimeMillis() - loaded > expiry;
    }

    /** Some network's loaded ad has outlived its expiry. */
    public final synchronized boolean needsReload() {
        // isExpired takes the same lock again while iterating; Java monitors are reentrant, so
        // holding it here keeps the maps unchanged during the loop.
        for (Integer network : expiries.keySet()) {
            if (isExpired(network)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isEnabled() {
        return needsReload();
    }

    public final boolean isValid() {
        return needsReload();
    }

    public final String getProperty(int network) {
        return getValue(network);
    }

    public final void setProperty(int network, String id) {
        put(network, id);
    }

    public final void putString(int network, String id) {
        put(network, id);
    }

    /** Marks the network's ad as loading (state 0). */
    public final void setFlag(int network) {
        setState(network, 0);
    }

    public final void markLoading(int network) {
        setFlag(network);
    }

    /** The network's load record (when its ad was loaded, its state and id); null before any load. */
    public final synchronized RetryState getRecord(int network) {
        // The load time decides whether a record exists, so a network with only an id or a state
        // set still yields null.
        if (!times.containsKey(network)) {
            return null;
        }
        // A fresh RetryState is built on each call, so changing it does not alter this unit's
        // maps.
        RetryState record = new RetryState();
        record.loadedAtMillis = getTime(network);
        record.state = getLoadState(network);
        record.adUnitId = getValue(network);
        return record;
    }

    public final RetryState getRetryState(int network) {
        return getRecord(network);
    }

    public final String getStatusText(int network) {
        return getValue(network);
    }

    public final String getKey(int network) {
        return getValue(network);
    }

    public final void updateState(int network, int state) {
        setState(network, state);
    }

    public final void recordFailure(int network, int state) {
        setState(network, state);
    }

    public final void setStatus(int network, int state) {
        setState(network, state);
    }

    public final int getInt(int network) {
        return getLoadState(network);
    }

    public final int getFlag(int network) {
        return getLoadState(network);
    }

    public final int getStatus(int network) {
        return getLoadState(network);
    }

    public final void markTime(int network, long time) {
        setTime(network, time);
    }

    public final long valueAt(int network) {
        return getTime(network);
    }

    public final boolean isConsumed(int network) {
        return isExpired(network);
    }

    public final boolean hasFlag(int network) {
        return isExpired(network);
    }

    public final boolean isFlagSet(int network) {
        return isExpired(network);
    }

    public final void setValidity(int network, long millis) {
        setExpiryMillis(network, millis);
    }
}
