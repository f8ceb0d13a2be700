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
                JSONObject previous = (JSONObject) helper.lastPayload;
                JSONObject payload = this.payload;
                String result;
                if (JsonComparator.areEqual(payload, previous)) {
                    result = null;
                } else {
                    helper.lastPayload = payload;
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
                ViewRegistry registry = ViewRegistry.instance;
                if (registry != null) {
                    Iterator it = Collections.unmodifiableCollection(registry.entries).iterator();
                    while (it.hasNext()) {
                        ViewEntry2 entry = (ViewEntry2) it.next();
                        if (ids.contains(entry.id)) {
                            ViewState state = entry.state;
                            if (timestamp >= state.lastUpdated && state.status != 3) {
                                state.status = 3;
                                AdFormat.instance.callMethod(state.getTarget(), "setNativeViewHierarchy", str, state.sessionId);
                            }
                        }
                    }
                }
                break;
            }
            default:
                if (!TextUtils.isEmpty(str)) {
                    ViewRegistry registry = ViewRegistry.instance;
                    if (registry != null) {
                        Iterator it = Collections.unmodifiableCollection(registry.entries).iterator();
                        while (it.hasNext()) {
                            ViewEntry2 entry = (ViewEntry2) it.next();
                            if (ids.contains(entry.id)) {
                                ViewState state = entry.state;
                                if (timestamp >= state.lastUpdated) {
                                    state.status = 2;
                                    AdFormat.instance.callMethod(state.getTarget(), "setNativeViewHierarchy", str, state.sessionId);
                                }
                            }
                        }
                    }
                }
                break;
        }
        super.onResult(str);
    }
}
