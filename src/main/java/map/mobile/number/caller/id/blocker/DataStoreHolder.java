package map.mobile.number.caller.id.blocker;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;

import java.io.Closeable;

/**
 * Holds the app's "settings" preferences DataStore (the builder hands every holder the same
 * store), and the small null and close checks its callers use.
 */
public abstract class DataStoreHolder {
    public static RxDataStore<Preferences> dataStore;
    public static RxDataStore<Preferences> settingsDataStore;
    public static RxDataStore<Preferences> instance;
    public static RxDataStore<Preferences> store;
    /** The equality check of distinctUntilChanged (BillingHelper.objectsEqual, null-safe). */
    public static final BillingHelper defaultTarget = BillingHelper.INSTANCE_PLAIN;

    /** The "settings" store, built from the application context on first use. */
    public static RxDataStore<Preferences> obtain(Context context) {
        if (instance == null) {
            synchronized (DataStoreHolder.class) {
                if (instance == null) {
                    instance = new RxPreferenceDataStoreBuilder(context.getApplicationContext(), "settings").build();
                }
            }
        }
        return instance;
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Closes the resource; a failure while closing is added to the cause when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
