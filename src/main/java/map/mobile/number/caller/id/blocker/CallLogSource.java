package map.mobile.number.caller.id.blocker;

import android.content.ContentResolver;

/**
 * The granted permission state: the resolver the call log is read through.
 */
public final class CallLogSource extends CallLogState {
    public final ContentResolver resolver;

    public CallLogSource(ContentResolver resolver) {
        this.resolver = resolver;
    }
}
