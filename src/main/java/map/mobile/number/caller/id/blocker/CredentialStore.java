/*
 * Keeps one credential pair as a single string in a CredentialStorage built from SharedPreferences
 * and a scheduled executor. initStorage must run before any load, save or remove, because storage
 * is unset until then. Every method locks on the instance, so these calls never interleave.
 */
package map.mobile.number.caller.id.blocker;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class CredentialStore {

    public static WeakReference instanceRef;
    public CredentialStorage storage;
    public final SharedPreferences prefs;
    public final ScheduledThreadPoolExecutor executor;

    public CredentialStore(SharedPreferences sp, ScheduledThreadPoolExecutor exec) {
        this.executor = exec;
        this.prefs = sp;
    }

    public final synchronized void initStorage() {
        this.storage = CredentialStorage.create(this.prefs, this.executor);
    }

    // Parses the stored "first!second" value; anything else yields null.
    public final synchronized CredentialPair loadPair() {
        String raw = this.storage.readRaw();
        CredentialPair pair = null;
        if (!TextUtils.isEmpty(raw)) {
            // A limit of -1 keeps trailing empty parts. So "a!" splits into "a" and "" and becomes
            // a pair with an empty second value, while "a!b!c" gives three parts and returns null.
            String[] parts = raw.split("!", -1);
            if (parts.length == 2) {
                pair = new CredentialPair(parts[0], parts[1]);
            }
        }
        return pair;
    }

    public final synchronized void saveCredentials(CredentialPair credentials) {
        // Writes the pair's serialized form as is, without rebuilding it from the two parts.
        String serialized = credentials.serialized;
        this.storage.write(serialized);
    }

    public final synchronized void removePair(CredentialPair credentials) {
        // The entry to remove is identified only by the pair's serialized string.
        this.storage.remove(credentials.serialized);
    }
}
