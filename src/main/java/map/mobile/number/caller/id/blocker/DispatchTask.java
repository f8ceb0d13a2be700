package map.mobile.number.caller.id.blocker;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

/**
 * Merged dispatch class; the kind says what the held controller and data are and what run does:
 * 1 runs the Runnable in data (posted to an activity's decor view), 9 marks the friend notices whose
 * ids are in data read on the locator API (the answer goes to the ControllerCenter in controller),
 * 11 subscribes the observer in data to the ObservableSubscription in controller's upstream,
 * 15 takes the still picture out of the banner slot in controller once the banner in data is back in it
 * (unless keep is set).
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public Object controller;
    public Object data;

    public DispatchTask(int kind, Object controller, Object data) {
        this.kind = kind;
        this.controller = controller;
        this.data = data;
    }

    public boolean keep;

    public DispatchTask(int kind, Object controller, Object data, boolean keep) {
        this(kind, controller, data);
        this.keep = keep;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                ((Runnable) this.data).run();
                return;
            case 9: {
                HashMap<String, String> params = new HashMap<>();
                params.put("userId", FlowUtils.getStringPref(PrefsKeys.context, "user_id", ""));
                params.put("notifyIds", TextUtils.join(",", (List) this.data));
                ApiClient client = ApiClient.getInstance();
                client.setSignedParams(ControllerCenter.Companion.buildSignedParams(params, ""));
                client.callback = new AdManager(this, 15);
                client.post(params, ApiClient.READ_NOTICES);
                return;
            }
            case 11:
                ((ObservableSubscription) this.controller).upstream.subscribe((Observer2) this.data);
                return;
            case 15: {
                ViewGroup container = (ViewGroup) this.controller;
                if (!keep && ((View) this.data).getParent() == container) {
                    ViewUtils.resetGroup(container);
                }
                return;
            }
            default:
                throw new IllegalStateException("DispatchTask kind " + this.kind);
        }
    }
}
