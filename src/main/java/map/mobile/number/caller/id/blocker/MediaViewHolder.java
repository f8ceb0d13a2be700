package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.nativead.MediaView;

/**
 * Holds the media view a native ad shows its image or video in.
 */
public final class MediaViewHolder {
    public final View view;

    public MediaViewHolder(Context context) {
        this.view = new MediaView(context);
    }
}
