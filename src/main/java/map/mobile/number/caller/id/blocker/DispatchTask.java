package map.mobile.number.caller.id.blocker;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Merged dispatch class; the kind says what the held controller and data are and what run does:
 * 1 runs the Runnable in data (posted to an activity's decor view), 9 marks the friend notices whose
 * ids are in data read on the locator API (the answer goes to the ControllerCenter in controller),
 * 11 subscribes the observer in data to the ObservableSubscription in controller's upstream.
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
            default:
                throw new IllegalStateException("DispatchTask kind " + this.kind);
        }
    }
}
