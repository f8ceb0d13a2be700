package map.ly.mobile.number.caller.id.blocker.fcm;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for Firebase Cloud Messaging, which gets no token here (no Play services): it issues
 * each device a token and tells the app's messaging service (the one the manifest declares for
 * com.google.firebase.MESSAGING_EVENT) through onNewToken, as FCM does on first start; and it
 * hands each FCM v1 send request {"message": {token, data}} to the device holding that token as
 * a RemoteMessage built from a Bundle, through onMessageReceived. As with FCM, both callbacks run
 * on a background thread. Devices live in this process: the app itself, and any other device a
 * test registers.
 */
public final class FcmStandIn {
    private static final String TAG = "FcmStandIn";
    private static final Map<String, Device> devices = new ConcurrentHashMap<>();
    private static final AtomicLong messageIds = new AtomicLong();
    private static final ExecutorService deliveries = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });

    /** A device FCM delivers to. */
    public interface Device {
        void onMessageReceived(RemoteMessage message);
    }

    private FcmStandIn() {
    }

    /**
     * Connects the app on this device: its token is kept across starts, a new one is issued (and
     * told through onNewToken) only when it has none. Starts once the app's own start has run
     * (the main looper's next turn).
     */
    public static void connect(Context context) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> deliveries.execute(() -> {
            FirebaseMessagingService service = appService(app);
            if (service == null) {
                return;
            }
            SharedPreferences prefs = app.getSharedPreferences("fcm_stand_in", Context.MODE_PRIVATE);
            String token = prefs.getString("token", null);
            boolean issued = token == null;
            if (issued) {
                token = newToken();
                prefs.edit().putString("token", token).apply();
            }
            devices.put(token, service::onMessageReceived);
            if (issued) {
                service.onNewToken(token);
            }
        }));
    }

    /** Registers another device (such as a test's second phone) and returns its token. */
    public static String register(Device device) {
        String token = newToken();
        devices.put(token, device);
        return token;
    }

    /**
     * Accepts one FCM v1 send request and delivers it in the background. False when no device
     * holds the token (FCM answers UNREGISTERED), so the sender can report a failed send.
     */
    public static boolean send(String json) {
        JsonObject message = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("message");
        JsonElement token = message == null ? null : message.get("token");
        Device device = token == null || token.isJsonNull() ? null : devices.get(token.getAsString());
        if (device == null) {
            return false;
        }
        Bundle bundle = new Bundle();
        JsonObject data = message.getAsJsonObject("data");
        if (data != null) {
            for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                if (!entry.getValue().isJsonNull()) {
                    bundle.putString(entry.getKey(), entry.getValue().getAsString());
                }
            }
        }
        bundle.putString("google.message_id", "0:" + messageIds.incrementAndGet());
        deliveries.execute(() -> device.onMessageReceived(new RemoteMessage(bundle)));
        return true;
    }

    private static String newToken() {
        return "fcm-" + UUID.randomUUID().toString().replace("-", "");
    }

    /** The app's messaging service as the system would create it: declared, instantiated, attached. */
    private static FirebaseMessagingService appService(Context app) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
        if (found == null || found.isEmpty()) {
            Log.w(TAG, "no messaging service declared");
            return null;
        }
        try {
            FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(found.get(0).serviceInfo.name)
                    .getDeclaredConstructor().newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(service, app);
            return service;
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w(TAG, "messaging service not available", e);
            return null;
        }
    }
}
