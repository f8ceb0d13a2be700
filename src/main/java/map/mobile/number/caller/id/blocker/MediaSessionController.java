/*
 * Concrete MediaControllerBase that only passes a context and a MediaSessionCompat token to the
 * base constructor.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaSessionController extends MediaControllerBase {
  public MediaSessionController(Context context, MediaSessionCompat.Token token) {
    super(context, token);
  }
}
