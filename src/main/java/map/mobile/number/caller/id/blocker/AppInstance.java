/*
 * Holds the per-instance state of a named Firebase app: a flag for automatic resource management
 * that starts off, listeners for the app moving to and from the background, and a lazily supplied
 * heartbeat controller. INSTANCES and LOCK are shared by all instances.
 */
package map.mobile.number.caller.id.blocker;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** A named Firebase app instance: the registry of instances, its resource-management flag, background listeners and heartbeat controller. */
public final class AppInstance {
    public static final Object LOCK = new Object();
    public static final Map<String, AppInstance> INSTANCES = new HashMap<>();
    public final AtomicBoolean automaticResourceManagementEnabled = new AtomicBoolean(false);
    /**
     * Copy-on-write, so the list can be iterated while listeners are being added or removed.
     */
    public final List<AppBackgroundListener> backgroundStateListeners = new CopyOnWriteArrayList<>();
    public final Provider<DefaultHeartBeatController> heartBeatController;

    public AppInstance(Provider<DefaultHeartBeatController> heartBeatController) {
        this.heartBeatController = heartBeatController;
    }
}
