package map.mobile.number.caller.id.blocker;

import com.google.android.datatransport.runtime.TransportContext;

/** Schedules the upload of a transport context's stored events. */
public interface ResponseConverter {
    void schedule(TransportContext context, int attempt, boolean force);
}
