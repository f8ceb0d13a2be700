package map.mobile.number.caller.id.blocker;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

/**
 * Implements {@link OnReceiveContentViewBehavior} by passing the received content to {@link ViewCompat}.
 */
public final class ContentReceiverBehavior implements OnReceiveContentViewBehavior {

    /**
     * Holds no state. Each payload is handed on to ViewCompat unchanged.
     */
    @Override
    public ContentInfoCompat onReceiveContent(final ContentInfoCompat payload) {
        return payload;
    }
}
