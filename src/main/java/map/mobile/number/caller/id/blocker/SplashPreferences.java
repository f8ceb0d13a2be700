/*
 * Persists which splash-flow page the app is on in a DataStore named settings and mirrors it in
 * the static currentPage. Each method creates the shared store lazily from the application
 * context, using double-checked locking on DataStoreHolder. saveSplashPage writes asynchronously
 * and only when the page changes. restoreSplashPage reads the page back with a blocking first
 * read, then subscribes to the store's data stream. clearSplashState runs one asynchronous update,
 * guarded by the initialized flag.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;

public abstract class SplashPreferences {
    /**
     * Holds the page's string value; restoreSplashPage compares it with each PageType's value
     * field.
     */
    public static final Preferences.Key splashStepKey = PreferencesKeys.stringKey("key_splash_step");

    public static final Preferences.Key numberLocatorShownKey = PreferencesKeys.booleanKey("numberLocatorPageShowed");

    public static PageType currentPage = PageType.SplashPage;
    /**
     * Starts true, and clearSplashState returns at once while it is true; that method proceeds
     * only after other code sets this to false, and it sets it back to true before the update.
     */
    public static boolean initialized = true;

    public static void clearSplashState(Context context) {
        Objects2.checkParameterNotNull(context, "context");
        if (initialized) {
            return;
        }
        // Set before the update is issued, so a second call starts no other update even if the
        // first one fails.
        initialized = true;
        if (DataStoreHolder.store == null) {
            synchronized (DataStoreHolder.class) {
                if (DataStoreHolder.store == null) {
                    Context context2 = context.getApplicationContext();
                    Objects2.checkExpressionNotNull(context2, "getApplicationContext(...)");
                    // Uses the application context so the store does not keep an activity alive.
                    // The inner null check stops two threads that both passed the outer check from
                    // building two stores.
                    DataStoreHolder.store = new RxPreferenceDataStoreBuilder(context2, "settings").build();
                }
            }
        }
        RxDataStore<Preferences> value = DataStoreHolder.store;


        Objects2.checkNotNull(value);
        AsyncResult single = value.updateDataAsync(new CallbackAdapter2(11));
        IntFunction consumer = new IntFunction(17);
        ActionDispatcher onError = new ActionDispatcher(consumer, 2);
        IntFunction action = new IntFunction(15);
        ConsumerWrapper consumer2 = new ConsumerWrapper(action, 0);
        single.subscribe(new CallbackObserver(onError, consumer2));
    }

    public static void saveSplashPage(Context context, PageType value) {
        Objects2.checkParameterNotNull(context, "context");
        PageType old = currentPage;
        // An equal page returns before the store is touched, so saving the same page again writes
        // nothing. currentPage changes before the write finishes, so it shows the requested page
        // even if the asynchronous write fails.
        if (old == value) {
            return;
        } else currentPage = value;
        if (DataStoreHolder.store == null) {
            synchronized (DataStoreHolder.class) {
                if (DataStoreHolder.store == null) {
                    Context context2 = context.getApplicationContext();
                    Objects2.checkExpressionNotNull(context2, "getApplicationContext(...)");
                    DataStoreHolder.store = new RxPreferenceDataStoreBuilder(context2, "settings").build();
                }
            }
        }
        RxDataStore<Preferences> value2 = DataStoreHolder.store;



        Objects2.checkNotNull(value2);
        // The new page goes into the update action, and the result goes to separate success and
        // error callbacks, so this method returns without waiting for the write.
        AsyncResult single = value2.updateDataAsync(new ActionDispatcher(value, 1));
        IntFunction consumer = new IntFunction(14);
        ActionDispatcher onError = new ActionDispatcher(consumer, 3);
        IntFunction action = new IntFunction(15);
        ConsumerWrapper consumer2 = new ConsumerWrapper(action, 1);
        single.subscribe(new CallbackObserver(onError, consumer2));
    }

    public static void restoreSplashPage(Context context) {
        Objects2.checkParameterNotNull(context, "context");
        if (DataStoreHolder.store == null) {
            synchronized (DataStoreHolder.class) {
                if (DataStoreHolder.store == null) {
                    Context context2 = context.getApplicationContext();
                    Objects2.checkExpressionNotNull(context2, "getApplicationContext(...)");
                    DataStoreHolder.store = new RxPreferenceDataStoreBuilder(context2, "settings").build();
                }
            }
        }
        RxDataStore<Preferences> value = DataStoreHolder.store;


        Objects2.checkNotNull(value);
        // blockingFirst blocks the calling thread until the store produces its first snapshot.
        Object pages = value.data().blockingFirst();


        Preferences pref = (Preferences) pages;
        String value2 = (String) pref.get(splashStepKey);
        if (value2 == null) {
            // A missing key falls back to SplashPage.
            value2 = "SplashPage";
        }
        String target = value2;
        PageType[] values = PageType.values();
        int size = values.length;
        // Linear search for the PageType whose value equals the stored string; if none matches,
        // such as an unknown stored name, currentPage keeps its previous value.
        for (int i = 0; i < size; i++) {
            PageType it = values[i];
            boolean cond = false;
            if (target.equals(it.value)) cond = true;
            if (cond) {
                currentPage = it;
                break;
            }
        }
        {
            // After the one-time read, the store's data stream is subscribed again on the
            // scheduler from Schedulers, so the callbacks receive later emissions.
            RxDataStore<Preferences> rxDataStore = DataStoreHolder.obtain(context);
            Observable observable = rxDataStore.data();


            observable.getClass();
            HandlerScheduler scheduler = Schedulers.getScheduler();
            IntFunction function = new IntFunction(16);

            ActionDispatcher completion = new ActionDispatcher(function, 4);
            IntFunction action = new IntFunction(15);
            ConsumerWrapper handler = new ConsumerWrapper(action, 2);
            CallbackObserver props = new CallbackObserver(completion, handler);
            HandlerScheduler executor = scheduler;
            try {
                ContactSubscriber obj = new ContactSubscriber(props, executor);
                ContactSubscriber collection = obj;
                try {
                    // A failed subscribe first rethrows fatal errors, then wraps any other
                    // non-NullPointerException failure in a NullPointerException with the cause
                    // attached; a NullPointerException passes through unchanged. The outer try
                    // applies the same handling to building the subscriber.
                    observable.subscribeActual(new RxSubscriber(collection, null));
                } catch (NullPointerException innerNpe) {
                    throw innerNpe;
                } catch (Throwable innerError) {
                    RxPlugins.throwIfFatal(innerError);
                    NullPointerException innerWrapped = new NullPointerException("subscribeActual failed");
                    innerWrapped.initCause(innerError);
                    throw innerWrapped;
                }
            } catch (NullPointerException outerNpe) {
                throw outerNpe;
            } catch (Throwable outerError) {
                RxPlugins.throwIfFatal(outerError);
                NullPointerException outerWrapped = new NullPointerException("subscribeActual failed");
                outerWrapped.initCause(outerError);
                throw outerWrapped;
            }
        }
    }
}
