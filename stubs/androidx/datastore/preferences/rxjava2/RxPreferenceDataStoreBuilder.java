// Stand-in for androidx.datastore:datastore-preferences-rxjava2 (not served):
// RxPreferenceDataStoreBuilder, written from the app's callers. It builds the real preferences
// DataStore for the named file and wraps it in the RxDataStore stand-in.
package androidx.datastore.preferences.rxjava2;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.rxjava2.RxDataStore;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Builds the RxDataStore of a preferences file (files/datastore/NAME.preferences_pb).
 */
public final class RxPreferenceDataStoreBuilder {
    /**
     * One DataStore per file in the process: DataStore allows only one active instance per file,
     * and the app builds the "settings" store from several holders.
     */
    static final HashMap<String, RxDataStore<Preferences>> STORES = new HashMap<>();

    public final Context context;
    public final String name;

    public RxPreferenceDataStoreBuilder(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public RxDataStore<Preferences> build() {
        synchronized (STORES) {
            RxDataStore<Preferences> store = STORES.get(name);
            if (store == null) {
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
                final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                DataStore<Preferences> dataStore = PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), scope,
                        () -> PreferenceDataStoreFile.preferencesDataStoreFile(appContext, name));
                store = new RxDataStore<>(dataStore, scope);
                STORES.put(name, store);
            }
            return store;
        }
    }
}
