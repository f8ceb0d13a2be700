/*
 * Consumer for IntentSanitizer violation messages: kind 0 ignores them, and any other kind throws
 * SecurityException carrying the message.
 */
package map.mobile.number.caller.id.blocker;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizerConsumer implements Consumer {
    public final int kind;

    public IntentSanitizerConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        // The cast comes first, so a non-String input fails in both kinds.
        String value = (String) obj;
        switch (this.kind) {
            case 0:
                // Filtering drops the offending part and goes on.
                return;
            default:
                throw new SecurityException(value);
        }
    }
}
