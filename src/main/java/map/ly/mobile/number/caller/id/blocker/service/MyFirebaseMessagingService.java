/*
 * Handles Firebase Cloud Messaging callbacks by moving their work off the calling thread. Each new
 * registration token goes to a StartActivityRunnable and each incoming message goes to an f task,
 * and both are queued on LocatorApp's shared executor, so neither callback does its work inline.
 */
package map.ly.mobile.number.caller.id.blocker.service;

import com.facebook.f;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import map.mobile.number.caller.id.blocker.StartActivityRunnable;
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onNewToken(String token) {
        // The token and this service are handed to the task together with the code 9, which the
        // task receives as given.
        LocatorApp.getExecutor().execute(new StartActivityRunnable(9, this, token));
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        LocatorApp.getExecutor().execute(new f(message, 29));
    }
}
