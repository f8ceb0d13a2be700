/*
 * A two-argument suspend lambda. When it runs, it builds a CallLogLoader for the activity's
 * mActivity with a CallLogLoadCallback and a SelectorCallback of 11, then calls refresh or load
 * depending on the refresh flag. It never suspends: invokeSuspend finishes in one pass and returns
 * Unit.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.numbercalllog.NumberCallLogActivity;

public final class NumberCallLogLoadCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final NumberCallLogActivity activity;
    public final boolean refresh;

    public NumberCallLogLoadCoroutine(NumberCallLogActivity activity, boolean refresh, Continuation2 completion) {
        super(2, completion);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // The scope argument is not kept; only the activity, the flag and the completion carry
        // over to the new instance.
        return new NumberCallLogLoadCoroutine(activity, refresh, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke starts a fresh copy with Unit and returns Unit whatever invokeSuspend
        // returns.
        NumberCallLogLoadCoroutine coroutine = (NumberCallLogLoadCoroutine) this.create((LaunchScope) p1, (Continuation2) p2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int initFlag = NumberCallLogActivity.initFlag;
        NumberCallLogActivity activity = this.activity;
        BaseActivity mActivity = activity.mActivity;
        // mActivity must be non-null here, or the check throws before any loader is built.
        Objects2.checkExpressionNotNull(mActivity, "access$getMActivity$p$s722087564(...)");
        boolean refresh = this.refresh;
        CallLogLoadCallback callback = new CallLogLoadCallback(activity, refresh);
        SelectorCallback selector = new SelectorCallback(11);
        CallLogLoader loader = new CallLogLoader(mActivity, callback, selector);
        // true picks loader.refresh and false picks loader.load. The same flag also goes to the
        // callback.
        if (refresh) {
            loader.refresh();
        }
        else {
            loader.load();
        }
        return Unit.INSTANCE;
    }
}
