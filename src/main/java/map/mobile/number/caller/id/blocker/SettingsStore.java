/*
 * Reads and writes the app's preference settings through one RxDataStore kept in
 * DataStoreHolder.instance, created lazily over the file named settings. observeSettings maps the
 * data stream through an ActionDispatcher2 and returns it as a SettingsFlow bound to the
 * ServiceRegistry.REGISTRY scheduler. updateSetting submits an asynchronous update built from the
 * given string on the same scheduler and subscribes success and error handlers. Both methods share
 * the same creation code, so the store is built once, whichever method is called first.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;

public abstract class SettingsStore {
    public static SettingsFlow observeSettings(Context context) {
        // Double-checked under the class lock, because DataStore forbids two active instances for
        // the same file.
        if (DataStoreHolder.instance == null) {
            synchronized (DataStoreHolder.class) {
                if (DataStoreHolder.instance == null) {
                    // Uses the application context so the store does not depend on the caller's
                    // lifetime.
                    Context applicationContext = context.getApplicationContext();
                    Objects2.checkExpressionNotNull(applicationContext, "getApplicationContext(...)");
                    DataStoreHolder.instance = new RxPreferenceDataStoreBuilder(applicationContext, "settings").build();
                }
            }
        }
        RxDataStore rxDataStore = DataStoreHolder.instance;
        Objects2.checkNotNull(rxDataStore);
        BlockingSubscribable blockingSubscribable = rxDataStore.data();
        IntFunction mapper = new IntFunction(9);
        ActionDispatcher2 dispatcher = new ActionDispatcher2(mapper, 18);
        blockingSubscribable.getClass();
        FlowableMap flowableMap = new FlowableMap(blockingSubscribable, dispatcher);
        Scheduler scheduler = ServiceRegistry.REGISTRY;
        // Fails with the message "scheduler is null" if the registry scheduler is unset.
        DataStoreHolder.requireNonNull(scheduler, "scheduler is null");
        return new SettingsFlow(0, new ChannelRequest(flowableMap, scheduler), "");
    }

    public static void updateSetting(Context context, String str) {
        if (DataStoreHolder.instance == null) {
            synchronized (DataStoreHolder.class) {
                if (DataStoreHolder.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    Objects2.checkExpressionNotNull(applicationContext, "getApplicationContext(...)");
                    DataStoreHolder.instance = new RxPreferenceDataStoreBuilder(applicationContext, "settings").build();
                }
            }
        }
        RxDataStore rxDataStore = DataStoreHolder.instance;
        Objects2.checkNotNull(rxDataStore);
        // The update function is built from str and runs on the registry scheduler once
        // subscribed.
        AsyncResult asyncResultWithScheduler = rxDataStore.updateDataAsync(new com.facebook.s(str, 1)).withScheduler(ServiceRegistry.REGISTRY);
        IntFunction onSuccess = new IntFunction(7);
        FunctionWrapper functionWrapper = new FunctionWrapper(13, onSuccess);
        IntFunction onError = new IntFunction(8);
        // Subscribing starts the update. The two IntFunction handlers receive the success or the
        // error.
        asyncResultWithScheduler.subscribe(new CallbackObserver(functionWrapper, new FunctionWrapper(14, onError)));
    }
}
