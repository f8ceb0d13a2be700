/*
 * Static no-op hooks for player and ad playback events: rendering errors, track and caption
 * changes, video and surface sizes, repeat and shuffle modes, seeks, loading, volume, speed,
 * errors, state and timeline changes. Each method takes the event time as its first argument, then
 * that event's own data. Every body is empty, so calling any of them has no effect and returns
 * nothing. The class is abstract and all members are static, so callers use the class name rather
 * than an instance.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.internal.ads.zzak;
import com.google.android.gms.internal.ads.zzan;
import com.google.android.gms.internal.ads.zzau;
import com.google.android.gms.internal.ads.zzav;
import com.google.android.gms.internal.ads.zzax;
import com.google.android.gms.internal.ads.zzay;
import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzba;
import com.google.android.gms.internal.ads.zzbb;
import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzbn;
import com.google.android.gms.internal.ads.zzbv;

public abstract class AdEventCallbacks {
    public static void onRenderError(zzaz eventTime, zzak error, int code) {
    }

    public static void onTrackSelected(zzaz eventTime, zzbn selection) {}

    public static void onPlayerErrorReset(zzaz eventTime, zzau error) {}

    public static void onVideoSizeChanged(zzaz eventTime, zzbv size) {}

    public static void onRepeatModeChanged(zzaz eventTime, int mode) {}

    public static void onSeekProcessed(zzaz eventTime, int value) {}

    public static void onPlaybackStateChanged(zzaz eventTime, boolean flag, int state) {}

    public static void onLoadStarted(zzaz eventTime, zzbb loadEventInfo, zzay mediaLoadData){}

    public static void onSurfaceSizeChanged(zzaz eventTime, int width, int height) {}

    public static void onIsPlayingChanged(zzaz eventTime, boolean isPlaying) {}

    public static void onCaptionsChanged(zzaz eventTime, zzan cueGroup) {}

    public static void onPlayWhenReadyChanged(zzaz eventTime, boolean playWhenReady, int reason) {}

    public static void onShuffleModeChanged(zzaz eventTime, int mode) {}

    public static void onPositionDiscontinuity(zzaz eventTime, zzba oldPosition, zzba newPosition, int reason) {}

    public static void onVolumeChanged(zzaz eventTime, zzax volume) {}

    public static void onLoadingChanged(zzaz eventTime, boolean isLoading) {}

    public static void onPlaybackSpeedChanged(zzaz eventTime, float speed) {}

    public static void onSkipSilenceChanged(zzaz eventTime, boolean enabled) {}

    public static void onPlayerError(zzaz eventTime, zzau error) {}

    public static void onPlayerStateChanged(zzaz eventTime, zzbf state, int reason) {}

    public static void onTimelineChanged(zzaz eventTime, zzav timeline) {}
}
