/*
 * Tracks one manager's image requests. pauseRequests pauses each running request and records it as
 * pending. resumeRequests begins every request that is neither complete nor running. clearRequests
 * drops and clears them all. Each loop walks ListUtils.snapshot of the set rather than the set
 * itself.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/** The image requests of one request manager: paused ones wait in pendingRequests until resumed. */
public final class RequestSet {
    /**
     * Backed by a WeakHashMap, so a request that nothing else references can drop out without
     * being cleared.
     */
    public final Set requests = Collections.newSetFromMap(new WeakHashMap());
    public final ArrayList pendingRequests = new ArrayList();
    public boolean isPaused;

    public void pauseRequests() {
        this.isPaused = true;
        for (Iterator it = ListUtils.snapshot(this.requests).iterator(); it.hasNext(); ) {
            Request2 request = (Request2) it.next();
            if (request.isRunning()) {
                request.pause();
                this.pendingRequests.add(request);
            }
        }
    }

    public void resumeRequests() {
        this.isPaused = false;
        for (Iterator it = ListUtils.snapshot(this.requests).iterator(); it.hasNext(); ) {
            Request2 request = (Request2) it.next();
            // Completed requests stay done and running ones are not restarted. Afterwards the
            // pending list is emptied, since those requests were just begun.
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        this.pendingRequests.clear();
    }

    public void clearRequests() {
        for (Iterator it = ListUtils.snapshot(this.requests).iterator(); it.hasNext(); ) {
            Request2 request = (Request2) it.next();
            // Taken out of both collections before clear, so a cleared request is never resumed
            // later.
            this.requests.remove(request);
            this.pendingRequests.remove(request);
            request.clear();
        }
        this.pendingRequests.clear();
    }
}
