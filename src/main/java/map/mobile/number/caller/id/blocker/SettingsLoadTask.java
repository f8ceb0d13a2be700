/*
 * Builds a MessagingSubscriber from the given messaging, settings, client, context and executor,
 * together with a CredentialStore shared across calls. The store is held through a static weak
 * reference. It is recreated from the private shared preferences file whenever none exists or the
 * previous one has been reclaimed.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class SettingsLoadTask implements Callable
{
    public final Context context;

    public final ScheduledThreadPoolExecutor executor;

    public final FirebaseMessaging messaging;

    public final com.facebook.l appSettings;

    public final RegistrationClient extras;

    public SettingsLoadTask(Context context, ScheduledThreadPoolExecutor executor, FirebaseMessaging messaging, com.facebook.l appSettings, RegistrationClient extras) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.appSettings = appSettings;
        this.extras = extras;
    }


    @Override
    public final Object call() {
        Context currentContext = context;
        ScheduledThreadPoolExecutor currentExecutor = executor;
        FirebaseMessaging currentMessaging = messaging;
        com.facebook.l currentSettings = appSettings;
        RegistrationClient currentExtras = extras;
        CredentialStore store;
        // Locking on the class makes the check and the creation one step, so concurrent calls end
        // up sharing one store instead of each creating its own.
        synchronized (CredentialStore.class) {
            Reference reference = CredentialStore.instanceRef;
            if (reference != null) {
                store = (CredentialStore) reference.get();
            } else {
                store = null;
            }
            if (store == null) {
                SharedPreferences sharedPreferences = currentContext.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                store = new CredentialStore(sharedPreferences, currentExecutor);
                // initStorage runs before the reference is published, so callers taking this lock
                // never receive a store that has not been initialised.
                store.initStorage();
                CredentialStore.instanceRef = new WeakReference<>(store);
            }
        }
        return new MessagingSubscriber(currentMessaging, currentSettings, store, currentExtras, currentContext, currentExecutor);
    }
}
