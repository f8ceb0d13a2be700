// Stand-in for com.unity3d.services.ads.video.VideoPlayerView (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.ads.video;

import android.content.Context;
import android.widget.VideoView;

/** Stand-in for the Unity video player: a plain VideoView. */
public class VideoPlayerView extends VideoView {
    public VideoPlayerView(Context context) {
        super(context);
    }
}
