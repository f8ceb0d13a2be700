package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

/** A controller of a media session: the platform MediaController made from the session's token. */
public class MediaControllerBase {
    public final MediaController controller;

    public MediaControllerBase(Context context, MediaSessionCompat.Token token) {
        this.controller = new MediaController(context, (MediaSession.Token) token.getToken());
    }
}
