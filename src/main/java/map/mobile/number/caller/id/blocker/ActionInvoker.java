/*
 * Implements a two-argument callback whose behaviour is picked by classId, using target and
 * argument as captured state that each branch casts to its own types. Code 0 stores a coroutine
 * context element into an array at a running index. Any other code treats the arguments as a new
 * name and a dialog, and posts a rename request for the stored user id. Both branches return
 * Unit.INSTANCE, and a mismatch between classId and the field types fails with ClassCastException
 * only when invoke runs.
 */
package map.mobile.number.caller.id.blocker;

import java.util.HashMap;

import android.app.Dialog;


import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import kotlin.coroutines.CoroutineContext;

public final class ActionInvoker implements BinaryOperation {
    public final int classId;
    public final Object target;
    public final Object argument;

    /**
     * The constructor order is target, then argument, then the branch code, so callers must pass
     * the array or activity first.
     */
    public ActionInvoker(Object obj, Object serializable, int i) {
        this.classId = i;
        this.target = obj;
        this.argument = serializable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = 1;
        Object obj3 = this.target;
        Object serializable = this.argument;
        switch (this.classId) {
            case 0:
                Unit unit2 = (Unit) obj;
                CoroutineContextElement coroutineContextElement = (CoroutineContextElement) obj2;
                Objects2.checkParameterNotNull(unit2, "<unused var>");
                Objects2.checkParameterNotNull(coroutineContextElement, "element");
                CoroutineContext[] coroutineContextArr = (CoroutineContext[]) obj3;
                IndexCounter indexCounter = (IndexCounter) serializable;
                // Post-increment: with index 2 the element goes into slot 2 and the counter
                // becomes 3, so the array must have room for every element written or the store
                // throws ArrayIndexOutOfBoundsException.
                int i2 = indexCounter.index;
                indexCounter.index = i2 + 1;
                coroutineContextArr[i2] = coroutineContextElement;
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                Dialog dialog = (Dialog) obj2;
                Objects2.checkParameterNotNull(str, "it");
                Objects2.checkParameterNotNull(dialog, "dialog");
                // The callback captures the entered text, the activity, the dialog and the friend
                // data. The rename request is sent from LocatorApp's executor, not the calling thread.
                FriendBean.DataDTO dataDTO = (FriendBean.DataDTO) serializable;
                RealtimeLocatorActivity realtimeLocatorActivity = (RealtimeLocatorActivity) obj3;
                HashMap<String, String> params = new HashMap<>();
                // The user id comes from the "user_id" preference and falls back to an empty
                // string when it was never saved.
                params.put("userId", FlowUtils.getStringPref(realtimeLocatorActivity, "user_id", ""));
                params.put("userName", str);
                ApiClient client = ApiClient.getInstance();
                // The signed parameters are computed from the same map that is later posted, so
                // the map must be complete before this line.
                client.setSignedParams(ControllerCenter.Companion.buildSignedParams(params, ""));
                // The callback is assigned before the task is queued, so the response handler is
                // in place when the post completes.
                client.callback = new AccountRenameCallback(str, realtimeLocatorActivity, dialog, dataDTO);
                LocatorApp.getExecutor().execute(() -> client.post(params, ApiClient.RENAME));
                return Unit.INSTANCE;
        }
    }
}
