package map.mobile.number.caller.id.blocker;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.IntentFilter;

import com.unity3d.services.ads.video.VideoPlayerView;

import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;

/**
 * Thin wrappers around API 26+ calls (NotificationChannel, setChannelId, JobInfo battery and
 * storage constraints).
 */
public abstract class PlatformHelper {

    public static void setLightColorRed(NotificationChannel channel) {
        // -65536 is 0xFFFF0000, which is opaque red.
        channel.setLightColor(-65536);
    }

    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static void setShowBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void setLockscreenVisibilityPublic(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static NotificationChannel createPrimaryChannel() {
        // Importance 2 is IMPORTANCE_LOW.
        return new NotificationChannel("static", "Primary Channel", 2);
    }

    public static NotificationChannel createChannel(int level, String name, String description) {
        // name becomes the channel id and description becomes the name the user sees.
        return new NotificationChannel(name, description, level);
    }

    public static NotificationChannel createDefaultChannel(String channelId, String channelName) {
        // Importance 3 is IMPORTANCE_DEFAULT.
        return new NotificationChannel(channelId, channelName, 3);
    }

    public static void setChannelId(Notification.Builder builder, String str) {
        builder.setChannelId(str);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean flag) {
        builder.setRequiresBatteryNotLow(flag);
    }

    public static void disableAudioFocus(VideoPlayerView videoPlayerView) {
        // 0 is AudioManager.AUDIOFOCUS_NONE.
        videoPlayerView.setAudioFocusRequest(0);
    }

    public static void registerPhoneStateReceiver(PhoneStateService service, com.facebook.internal.e receiver,
                                                  IntentFilter filter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED.
        service.registerReceiver(receiver, filter, 4);
    }
}
