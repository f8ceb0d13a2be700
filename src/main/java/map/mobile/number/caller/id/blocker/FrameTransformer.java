/*
 * Transforms an AdStatus for given dimensions and also acts as a HashableKey.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

public interface FrameTransformer extends HashableKey {
    public AdStatus transform(Context context, AdStatus resource, int width, int height);
}
