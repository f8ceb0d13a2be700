/*
 * Coroutine body that records in the activity's private "RealtimeLocator" preferences that the
 * referrer has been checked, by setting "checked_referrer" to true. invoke builds a fresh copy
 * bound to the given continuation and runs its body at once, returning Unit; the body has no
 * suspension points.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.SharedPreferences;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

public final class MarkReferrerCheckedCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final BaseActivity activity;

    public MarkReferrerCheckedCoroutine(BaseActivity baseActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = baseActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new MarkReferrerCheckedCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MarkReferrerCheckedCoroutine markReferrerCheckedCoroutine = (MarkReferrerCheckedCoroutine) create((CoroutineScoped) obj, (Continuation2) obj2);
        markReferrerCheckedCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result handed in is rethrown before anything is written.
        CoroutineResults.throwOnFailure(obj);
        BaseActivity baseActivity = this.activity;
        Objects2.checkParameterNotNull(baseActivity, "context");
        SharedPreferences.Editor editorEdit = baseActivity.getSharedPreferences("RealtimeLocator", Context.MODE_PRIVATE).edit();
        Objects2.checkExpressionNotNull(editorEdit, "edit(...)");
        editorEdit.putBoolean("checked_referrer", true);
        // commit writes synchronously and blocks the calling thread until the value is stored,
        // unlike apply.
        editorEdit.commit();
        return Unit.INSTANCE;
    }
}
