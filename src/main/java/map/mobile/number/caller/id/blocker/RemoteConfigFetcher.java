/*
 * Starts a Firebase Remote Config fetch and keeps a readiness flag that decides how callbacks are
 * handled. whenConfigReady queues a callback while readiness is 0, runs execute when it is 1, and
 * runs executeFallback for any other value. fetchRemoteConfig sets readiness back to 0 and makes
 * sure a FirebaseApp exists. It then builds an asynchronous chain that loads the cached config,
 * fetches with the stored interval and extra headers, and hands the result to
 * ConfigFetchContinuation.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class RemoteConfigFetcher {
    public static final String firstLabel;
    public static final String secondLabel;
    public static final String thirdLabel;
    public static final String fourthLabel;
    public static final String fifthLabel;
    public static final String defaultName;
    public static final String defaultPrimaryTag;
    public static final String defaultSecondaryTag;
    /**
     * Callbacks that arrived while readiness was 0.
     */
    public static final ArrayList pendingCallbacks;
    public static int readiness;

    static {
        firstLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        secondLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        thirdLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        fourthLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        fifthLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        defaultName = StringDecoder.decode(new byte[]{}, new byte[]{});
        defaultPrimaryTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        defaultSecondaryTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        pendingCallbacks = new ArrayList();
        readiness = 0;
    }

    /**
     * Synchronized on the class, so the readiness check and the add to pendingCallbacks happen as
     * one step against other synchronized callers.
     */
    public static synchronized void whenConfigReady(ConfigCallback callback) {
        int i = readiness;
        if (i != 0) {
            if (i == 1) {
                callback.execute();
            } else {
                callback.executeFallback();
            }
        } else {
            pendingCallbacks.add(callback);
        }
    }

    public static void fetchRemoteConfig() {
        byte[] key = new byte[]{};
        byte[] xorWith = new byte[]{};
        // XOR the bytes against a repeating 8-byte key
        for (int i = 0; i < key.length; i++) {
            int j = i % 8;
            key[i] = (byte) (key[i] ^ xorWith[j]);
        }

        new String(key, StandardCharsets.UTF_8);

        // Any callback registered from here on is queued until readiness changes.
        readiness = 0;

        // Initializes the default app with PrefsKeys.instance only when none exists, since
        // initializing the default app a second time throws.
        if (com.google.firebase.FirebaseApp.getApps(PrefsKeys.instance).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(PrefsKeys.instance);
        }

        MutableLong startTime = new MutableLong();
        long defaultInterval = FirebaseConfigStore.defaultMinimumFetchInterval;
        startTime.value = 0;

        MutableLong startTimeHolder = new MutableLong();
        startTimeHolder.value = startTime.value;

        ConfigManager manager = ConfigManager.getInstance();
        com.facebook.internal.u callable = new com.facebook.internal.u(4, manager, startTimeHolder);
        // The returned task is not kept or awaited, so this step is not ordered with the fetch
        // chain below.
        Tasks.call(manager.executor, callable);

        ConfigManager manager2 = ConfigManager.getInstance();
        FirebaseConfigStore store = manager2.configStore;
        // Falls back to the store's default interval when nothing is saved under this key.
        long fetchTtlSeconds = store.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // This is a copy, so the extra header stays out of the store's own header map.
        HashMap customHeaders = new HashMap(store.customHeaders);
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");

        Task baseTask = store.cache.load();
        FetchTask fetchTask = new FetchTask(store, fetchTtlSeconds, customHeaders);

        // Each onSuccessTask step runs only if the step before it succeeded. A failure skips the
        // remaining steps and goes straight to the completion listener.
        Task task = baseTask.continueWithTask(store.executor, fetchTask)
                .onSuccessTask(SuccessMapper.INSTANCE, new FunctionWrapper(25))
                .onSuccessTask(manager2.executor, new ConfigFetchContinuation(manager2));
        // Runs when the chain finishes, whether it succeeded or failed.
        task.addOnCompleteListener(new BitmapTarget(7));
    }

    /** A deferred load delivered its items: its callback is cleared, so a later run tells nobody. */
    public static void finishTask(DeferredTask task) {
        task.callback = null;
    }
}
