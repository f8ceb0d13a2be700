package map.mobile.number.caller.id.blocker;

import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** A queue of text items kept in prefs under one key (joined with ","); each change is written back on the executor. */
public final class CredentialStorage {
    private static final String KEY = "topic_operation_queue";
    public final SharedPreferences prefs;
    public final Executor executor;
    public final ArrayDeque<String> queue = new ArrayDeque<>();

    private CredentialStorage(SharedPreferences prefs, Executor executor) {
        this.prefs = prefs;
        this.executor = executor;
    }

    /** The queue as last written to prefs. */
    public static CredentialStorage create(SharedPreferences prefs, Executor executor) {
        CredentialStorage storage = new CredentialStorage(prefs, executor);
        String stored = prefs.getString(KEY, "");
        for (String item : stored.split(",", -1)) {
            if (!item.isEmpty()) {
                storage.queue.add(item);
            }
        }
        return storage;
    }

    /** The oldest item, or null. */
    public final String readRaw() {
        synchronized (queue) {
            return queue.peek();
        }
    }

    /** Appends an item (ignored when empty or holding the separator) and saves the queue. */
    public final void write(String item) {
        if (item == null || item.isEmpty() || item.contains(",")) {
            return;
        }
        String joined;
        synchronized (queue) {
            queue.add(item);
            joined = String.join(",", queue);
        }
        executor.execute(() -> prefs.edit().putString(KEY, joined).commit());
    }

    /** Removes the first occurrence of an item and saves the queue. */
    public final void remove(String item) {
        String joined;
        synchronized (queue) {
            if (!queue.remove(item)) {
                return;
            }
            joined = String.join(",", queue);
        }
        executor.execute(() -> prefs.edit().putString(KEY, joined).commit());
    }
}
