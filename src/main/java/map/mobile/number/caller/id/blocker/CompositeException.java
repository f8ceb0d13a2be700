/*
 * Bundles several errors into one exception whose message gives their count. A null entry is
 * listed as a NullPointerException; the others are also added as suppressed. The first entry
 * becomes the cause.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Several errors raised together, such as an error and the failure of its handler.
 */
public final class CompositeException extends RuntimeException {
    public final List exceptions;

    public CompositeException(Throwable... errors) {
        // For example, two errors give the message "2 exceptions occurred. ".
        super(errors.length + " exceptions occurred. ");
        ArrayList list = new ArrayList();
        for (Throwable error : errors) {
            list.add(error == null ? new NullPointerException("Throwable was null!") : error);
            if (error != null) {
                addSuppressed(error);
            }
        }
        this.exceptions = Collections.unmodifiableList(list);
        if (!list.isEmpty()) {
            initCause((Throwable) list.get(0));
        }
    }
}
