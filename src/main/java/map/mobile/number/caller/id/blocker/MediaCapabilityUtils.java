/*
 * Static wrappers over Android media APIs. They build video PerformancePoint values and set
 * capture, offload and haptic options on audio builders.
 */
package map.mobile.number.caller.id.blocker;

import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;

public abstract class MediaCapabilityUtils {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        // The default point is 1280 by 720 at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int i, int i2, int i3) {
        // The arguments are width, height and frame rate, in that order.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, i3);
    }

    public static void noOp() {
    }

    public static void allowCapturePolicy(AudioAttributes.Builder builder) {
        // 1 is AudioAttributes.ALLOW_CAPTURE_BY_ALL, which lets other apps capture this audio.
        builder.setAllowedCapturePolicy(1);
    }

    public static void disableOffloadedPlayback(AudioTrack.Builder builder) {
        builder.setOffloadedPlayback(false);
    }

    public static void muteHapticChannels(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }
}
