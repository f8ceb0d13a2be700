/*
 * Keeps an ongoing notification up and watches call state. onCreate posts the notification, gets
 * the telephony manager, creates a call-state monitor that holds this service, and queues a task
 * on the shared executor; on Android 12 and later it also registers a receiver for phone-state
 * broadcasts. registerPhoneStateListener attaches the listener or receiver later, once the needed
 * permissions are granted. Binding acquires a partial wake lock and unbinding releases it. The
 * receiverRegistered and listenerRegistered flags record what is attached, so onDestroy detaches
 * only that.
 */
package map.ly.mobile.number.caller.id.blocker.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.facebook.internal.e;

import map.mobile.number.caller.id.blocker.AdController2;
import map.mobile.number.caller.id.blocker.CallStateMonitor;
import map.mobile.number.caller.id.blocker.CompatHelper;
import map.mobile.number.caller.id.blocker.LocaleUtils;
import map.mobile.number.caller.id.blocker.PlatformHelper;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.SwitchRunnable;
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;

public class PhoneStateService extends Service {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Null until the first bind; each onBind replaces it with a new lock, and onUnbind releases
     * whatever lock the field holds at that moment.
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * Registered for ACTION_PHONE_STATE_CHANGED only on Android 12 and later, from onCreate and
     * from registerPhoneStateListener.
     */
    public final e phoneStateReceiver = new e(this, 1);
    public NotificationCompat.Builder notificationBuilder;
    public CallStateMonitor phoneStateListener;
    public TelephonyManager telephonyManager;
    /**
     * Guards unregisterReceiver in onDestroy, which throws IllegalArgumentException for a receiver
     * that was never registered.
     */
    public boolean receiverRegistered = false;
    /**
     * Below Android 12 this means the TelephonyManager listener is attached; on 12 and later it is
     * set together with receiverRegistered and stands for the receiver path.
     */
    public boolean listenerRegistered = false;
    public LoudnessEnhancer loudnessEnhancer;

    /**
     * The same binder instance is returned from every bind.
     */
    public final AdController2 binder = new AdController2(this);

    @Override
    public final IBinder onBind(Intent intent) {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A freshly created lock is not held, so it is acquired here with no timeout and stays
        // held until onUnbind releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "extra:PhoneStateService");

        if (!wakeLock.isHeld()) {
            // Acquire the PARTIAL_WAKE_LOCK
            wakeLock.acquire();
        }
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Runs first because it creates notificationBuilder, which updateNotificationText needs to
        // be non-null.
        showForegroundNotification();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new CallStateMonitor();
        Handler handler = new Handler();
        // Gives the monitor a reference back to this service.
        phoneStateListener.service = this;
        AudioManager sAudioManager = (AudioManager) (this.getSystemService(AUDIO_SERVICE));

        final AudioManager audioManager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
        LocatorApp.getExecutor().execute(
                new SwitchRunnable(this, 1)
        );

        // On Android 12 (API 31) and later, call state comes from the broadcast rather than
        // TelephonyManager.listen. This registration makes no permission check, and
        // listenerRegistered stays false here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            PlatformHelper.registerPhoneStateReceiver(PhoneStateService.this, phoneStateReceiver, filter);
            receiverRegistered = true;
        }
    }

    /**
     * On Android 8 and later this creates the channel, lets updateNotificationText post the
     * notification, and then promotes the service to the foreground only under the version and
     * count condition below. Below Android 8 it builds a plain notification and posts it as
     * ongoing under the same id, 7342.
     */
    public final void showForegroundNotification(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = PlatformHelper.createPrimaryChannel();
            PlatformHelper.enableLights(notificationChannel);
            PlatformHelper.setLightColorRed(notificationChannel);
            PlatformHelper.setShowBadge(notificationChannel);
            PlatformHelper.setLockscreenVisibilityPublic(notificationChannel);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // Both the builder constructor and setChannelId use the channel id "static".
            notificationBuilder = new NotificationCompat.Builder(this, "static");
            notificationBuilder.setChannelId("static");
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setSmallIcon(R.mipmap.ic_status_icon);
            notificationBuilder.setLargeIcon(LocatorApp.largeIconBitmap);
            SharedPreferences sharedPreferences=getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
            // The call_screen preference, false when absent, picks the body text and decides
            // whether the tap intent carries the find-location extra.
            boolean isCallUiEnabled = sharedPreferences.getBoolean("call_screen", false);
            updateNotificationText(isCallUiEnabled);
            // Promotion happens below Android 12 or when startedCount is above zero. For example,
            // on API 33 with startedCount 0 the notification is still posted, but startForeground
            // is not called.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S || LocatorApp.instance.startedCount > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    CompatHelper.startForegroundNotification(this, notificationBuilder.build());
                } else {
                    // Uses id 7342, the same id as every notify call here, so all of them update
                    // one notification.
                    startForeground(7342, notificationBuilder.build());
                }
            }
        } else {
            // With no channel before Android 8, the builder is made without a channel id.
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setContentText(getString(R.string.notification_content_));
            notificationBuilder.setSmallIcon(R.mipmap.ic_status_icon);
            notificationBuilder.setLargeIcon(LocatorApp.largeIconBitmap);
            notificationBuilder.setAutoCancel(false);
            notificationBuilder.setOnlyAlertOnce(true);
            SharedPreferences sharedPreferences=getSharedPreferences(getPackageName(), Context.MODE_PRIVATE );
            boolean isCallUiEnabled = sharedPreferences.getBoolean("call_screen", false);
            // This call already posts the notification with its tap intent; the lines below
            // rebuild it, and the content intent set here stays on the builder.
            updateNotificationText(isCallUiEnabled);
            notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            SharedPreferences sharedPreferences2 = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
            boolean value = sharedPreferences2.getBoolean("call_screen", false);
            // Re-reads the same preference and sets the same text that updateNotificationText
            // chose.
            if (value)
                notificationBuilder.setContentText(getString(R.string.notification_content_));
            else
                notificationBuilder.setContentText(getString(R.string.find_number_location_notification_hint));

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = notificationBuilder.build();
            // Assigning the field replaces every flag the builder set, so only FLAG_ONGOING_EVENT
            // remains on this notification.
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            notificationManager.notify(7342, notification);
        }
    }


    /**
     * Sets the body text and builds a tap PendingIntent that opens SplashActivity, then posts the
     * notification under id 7342. notificationBuilder must already exist, or this throws
     * NullPointerException.
     */
    public final void updateNotificationText(boolean isEnabled){
        Intent foregroundIntent = new Intent(this, SplashActivity.class);
        foregroundIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        foregroundIntent.putExtra("KEY_NOTIFICATION_SPLASH", true);

        // In the language the user chose, as on the app's screens.
        Context localized = LocaleUtils.wrap(this);
        if(isEnabled) {
            notificationBuilder.setContentText(localized.getString(R.string.notification_content_));
        } else {
            notificationBuilder.setContentText(localized.getString(R.string.find_number_location_notification_hint));
            // Only the disabled branch adds this extra.
            foregroundIntent.putExtra("is_permanent_notification_show_content_find_location", true);
        }

        int getServiceCode = 0;

        // Android 12 and later require every PendingIntent to declare its mutability.
        // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 0 and replaces its extras
        // with this intent's, so turning call_screen on drops the find-location extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getServiceCode = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE ;
        }else{
            getServiceCode = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        notificationBuilder.setContentIntent(PendingIntent.getActivity(this, 0, foregroundIntent, getServiceCode));
        NotificationManagerCompat.from(this).notify(7342, notificationBuilder.build());
    }


    /**
     * Detaches only what the flags mark as registered, then leaves the foreground and cancels
     * notification 7342. The cancel also clears the notification that is posted directly with
     * notify below Android 8.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(receiverRegistered){
            unregisterReceiver(phoneStateReceiver);
            receiverRegistered = false;
        }
        if(listenerRegistered){
            // On Android 12 and later the receiver was already unregistered above, because
            // registerPhoneStateListener sets both flags.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
            listenerRegistered = false;
        }
        stopForeground(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(7342);
    }

    /**
     * Does nothing once listenerRegistered is true or while a required permission is missing, so
     * it can be called again after a grant. Below Android 12 it needs READ_PHONE_STATE; on 12 and
     * later it needs both READ_PHONE_STATE and READ_CALL_LOG.
     */
    public final void registerPhoneStateListener() {
        if (!listenerRegistered) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                    listenerRegistered = true;
                }
            } else {
                // For example, on Android 13 with READ_PHONE_STATE granted but READ_CALL_LOG
                // denied, nothing is registered and both flags keep their values.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
                    IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
                    PlatformHelper.registerPhoneStateReceiver(PhoneStateService.this, phoneStateReceiver, filter);

                    receiverRegistered = true;
                    listenerRegistered = true;
                }
            }
        }
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // The field is null if the service was never bound. Releasing a lock that is no longer
        // held throws a RuntimeException, so the isHeld check comes first.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        return super.onUnbind(intent);
    }
}
