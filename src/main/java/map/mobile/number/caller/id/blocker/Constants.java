/*
 * Provides DEFAULT_KIND, which is 0; the static block assigns it once, when the class is first
 * initialized.
 */
package map.mobile.number.caller.id.blocker;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Constants {
    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
        // These values are created but not kept.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        UUID.randomUUID().toString();
    }
}
