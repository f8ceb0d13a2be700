package map.mobile.number.caller.id.blocker;

import android.content.Intent;

/** Handles one intent delivered to a service; the caller completes its task when this returns. */
public interface IntentHandler {
    void handle(Intent intent);
}
