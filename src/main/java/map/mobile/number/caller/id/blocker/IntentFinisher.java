package map.mobile.number.caller.id.blocker;

import android.content.Intent;

/** Finishes the handling of a delivered intent once its task is done. */
public interface IntentFinisher {
    void finish(Intent intent);
}
