/*
 * A single-method callback that applies some object to a given MediaMetadataRetriever.
 */
package map.mobile.number.caller.id.blocker;

import android.media.MediaMetadataRetriever;

public interface RetrieverCallback {
    void applyTo(MediaMetadataRetriever mediaMetadataRetriever, Object obj);
}
