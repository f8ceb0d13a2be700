package map.mobile.number.caller.id.blocker;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Subscribes the app to FCM topics: it sends the topic operations kept in its store, scheduling syncs on its executor. */
public final class MessagingSubscriber {
    public final FirebaseMessaging messaging;
    public final com.facebook.l metadata;
    public final CredentialStore store;
    public final RegistrationClient rpc;
    public final Context context;
    public final ScheduledThreadPoolExecutor scheduler;

    public MessagingSubscriber(FirebaseMessaging messaging, com.facebook.l metadata, CredentialStore store, RegistrationClient rpc, Context context, ScheduledThreadPoolExecutor scheduler) {
        this.messaging = messaging;
        this.metadata = metadata;
        this.store = store;
        this.rpc = rpc;
        this.context = context;
        this.scheduler = scheduler;
    }

    /** Sends the stored operations in order ("S" subscribes, "U" unsubscribes), dropping each once sent. */
    public final void syncTopics() {
        CredentialPair operation;
        while ((operation = this.store.loadPair()) != null) {
            if ("S".equals(operation.first)) {
                this.messaging.subscribeToTopic(operation.second);
            } else {
                this.messaging.unsubscribeFromTopic(operation.second);
            }
            this.store.removePair(operation);
        }
    }
}
