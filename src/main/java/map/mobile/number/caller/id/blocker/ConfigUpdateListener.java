package map.mobile.number.caller.id.blocker;

import java.util.Set;

/** Told which remote config keys changed when a realtime update brought new values. */
public interface ConfigUpdateListener {
    void onUpdate(Set<String> updatedKeys);
}
