/*
 * Background task that delivers a JSON view-hierarchy payload to matching ad sessions' web views
 * through setNativeViewHierarchy. Mode 0 always serialises the payload and sends it to sessions
 * not already in status 3, then sets that status. Other modes skip sending when the payload equals
 * the one cached in the helper; otherwise they cache it, send it and set status 2. Only sessions
 * whose id is in the task's set and whose lastUpdated is not after the task's timestamp are
 * touched, and the base onResult always runs last.
 */
package map.mobile.number.caller.id.blocker;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class ViewHierarchyTask extends JsonTask {
    public final long timestamp;
    public final HashSet ids;
    public final JSONObject payload;
    public final int mode;

    public ViewHierarchyTask(ServiceHelper helper, HashSet hashSet, JSONObject payload, long epocTimes, int mode) {
        super(helper);
        this.mode = mode;
        // Copies the id set, so later changes by the caller do not alter which sessions are
        // targeted.
        this.ids = new HashSet(hashSet);
        this.payload = payload;
        this.timestamp = epocTimes;
    }

    public Object doInBackground(Object[] objArr) {
        switch (this.mode) {
            case 0:
                return this.payload.toString();
            default:
                ServiceHelper helper = this.helper;
                JSONObject previous = (JSONObject) helper.target;
                JSONObject payload = this.payload;
                String result;
                // An unchanged payload returns null, which onResult treats as nothing to send.
                if (JsonComparator.areEqual(payload, previous)) {
                    result = null;
                } else {
                    // The cache is updated on the background thread, before the result reaches
                    // onResult.
                    helper.target = payload;
                    result = payload.toString();
                }
                return result;
        }
    }

    public void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                onResult((String) obj);
                return;
            default:
                onResult((String) obj);
                return;
        }
    }

    public final void onResult(String str) {
        long timestamp = this.timestamp;
        HashSet ids = this.ids;
        switch (this.mode) {
            case 0: {
                SessionRegistry registry = SessionRegistry.INSTANCE;
                if (registry != null) {
                    // Iterates a read-only view of the registry's sessions; a null registry skips
                    // delivery but still runs super.onResult.
                    Iterator it = Collections.unmodifiableCollection(registry.sessions).iterator();
                    while (it.hasNext()) {
                        AdSession entry = (AdSession) it.next();
                        if (ids.contains(entry.id)) {
                            SessionPublisher state = entry.state;
                            // Example: a task stamped 1000 skips a session updated at 1200 but
                            // sends to one updated at 900.
                            if (timestamp >= state.lastUpdated && state.status != 3) {
                                state.status = 3;
                                AdFormat.instance.callMethod(state.getWebView(), "setNativeViewHierarchy", str, state.sessionId);
                            }
                        }
                    }
                }
                break;
            }
            default:
                if (!TextUtils.isEmpty(str)) {
                    SessionRegistry registry = SessionRegistry.INSTANCE;
                    if (registry != null) {
                        Iterator it = Collections.unmodifiableCollection(registry.sessions).iterator();
                        while (it.hasNext()) {
                            AdSession entry = (AdSession) it.next();
                            if (ids.contains(entry.id)) {
                                SessionPublisher state = entry.state;
                                if (timestamp >= state.lastUpdated) {
                                    state.status = 2;
                                    AdFormat.instance.callMethod(state.getWebView(), "setNativeViewHierarchy", str, state.sessionId);
                                }
                            }
                        }
                    }
                }
                break;
        }
        // Runs for every mode and result, letting the listener schedule its next step.
        super.onResult(str);
    }
}
