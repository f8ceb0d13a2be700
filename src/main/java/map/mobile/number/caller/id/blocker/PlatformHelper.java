/*
 * Static wrappers that each make one Android framework call, on notification channels,
 * notification and job builders, a video player view or a receiver registration.
 * NotificationChannel and the JobInfo and Notification builder methods used here need API level 26
 * or later. RECEIVER_NOT_EXPORTED needs API level 33.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;

import com.unity3d.services.ads.video.VideoPlayerView;

import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;

public abstract class PlatformHelper {

    public static void setLightColorRed(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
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
        // Uses the fixed channel id "static" with IMPORTANCE_LOW, which shows the notification
        // without sound.
        return new NotificationChannel("static", "Primary Channel", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * The parameter order differs from the constructor. name becomes the channel id, description
     * becomes the name users see, and level is the importance.
     */
    public static NotificationChannel createChannel(int level, String name, String description) {
        return new NotificationChannel(name, description, level);
    }

    public static NotificationChannel createDefaultChannel(String channelId, String channelName) {
        // IMPORTANCE_DEFAULT lets notifications on this channel make sound.
        return new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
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
        // With AUDIOFOCUS_NONE, the video view does not request audio focus when playback starts,
        // so other audio keeps playing.
        videoPlayerView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
    }

    public static void registerPhoneStateReceiver(PhoneStateService service, com.facebook.internal.e receiver,
                                                  IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED keeps the receiver from getting broadcasts sent by other apps.
        service.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
