/*
 * Holds app-wide static state: a settable singleton reference, a first-launch flag and two keys
 * decoded once at class load. getInstance returns the stored instance or fails. isFeatureEnabled
 * reads the enabled flag from the shared FeatureManager: it returns false when the manager is not
 * initialized or has no settings, and throws when the manager is closed. Both error paths build
 * their message by XOR-ing a byte array against a repeating key.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class AppConfig {
    /**
     * Not assigned in this class, so other code must set it before getInstance is called.
     */
    public static AppConfig instance;
    /** True once this process has seen the app's first start. */
    public static boolean isFirstLaunch;

    public static final String primaryKey = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });

    public static final String secondaryKey = StringDecoder.decode(new byte[] {
    }, new byte[] {
    });

    /**
     * Returns the instance; throws if it was never set.
     */
    public static AppConfig getInstance() {
        if (instance != null) return instance;
        byte[] bytes = {};
        byte[] keyBytes = {};
        int i = 0, j = 0;

        // XOR decoding of the error message
        while (i < bytes.length) {
            // Wraps the key index so the key repeats across a message longer than the key.
            if (j >= keyBytes.length) j = 0;
            bytes[i] = (byte) (bytes[i] ^ keyBytes[j]);
            i++;
            j++;
        }
        String str = new String(bytes, StandardCharsets.UTF_8);
        throw new NullPointerException(str);
    }

    public static boolean isFeatureEnabled() {
        FeatureManager manager = FeatureManagerHolder.instance;
        boolean closed = manager.closed;
        boolean defaultValue = false;
        if (!closed) {
            Boolean enabled;
            if (!manager.initialized) {
                // Reports the missing initialization instead of throwing, so the method falls back
                // to false.
                ErrorReporter.getInstance().report(FeatureManager.notInitializedMessage);
                enabled = null;
            } else {
                FeatureSettings settings = manager.settings;
                boolean booleanValue;
                if (settings != null) {
                    PropertyReference property = FeatureSettings.properties[0];
                    ValueDelegate delegate = settings.enabledDelegate;
                    Objects2.checkParameterNotNull(property, "property");
                    booleanValue = (Boolean) delegate.value;
                    LazyPair lists = settings.lazyLists;
                    // Forces both lazy lists to be computed and null-checked before the flag is
                    // returned; their contents do not affect the result.
                    List first = (List) ((LazyValue) lists.first).getValue();
                    List second = (List) ((LazyValue) lists.second).getValue();
                    Objects2.checkParameterNotNull(first,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Objects2.checkParameterNotNull(second,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    booleanValue = false;
                }
                enabled = booleanValue;
            }
            return enabled != null ? enabled : defaultValue;
        }
        byte[] bytes = {};
        byte[] keyBytes = {};
        int i = 0, j = 0;

        // XOR decoding of the error message
        while (i < bytes.length) {
            // Here the key index wraps after eight bytes, so only the first eight key bytes are
            // used.
            if (j >= 8) j = 0;
            bytes[i] = (byte) (bytes[i] ^ keyBytes[j]);
            i++;
            j++;
        }
        String str = new String(bytes, StandardCharsets.UTF_8);
        throw new IllegalStateException(str);
    }
}
