/*
 * Suspend lambda that writes checked_referrer = true into the private RealtimeLocator preferences
 * of the given activity. invoke builds a fresh copy bound to the supplied continuation and runs
 * its body once. create copies only the activity, so its value argument is ignored.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.SharedPreferences;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

public final class MarkReferrerChecked extends SuspendLambdaBase implements BinaryOperation {
    public final BaseActivity activity;

    public MarkReferrerChecked(final BaseActivity activity, final Continuation2 $completion) {
        super(2, $completion);
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(final Object value, final Continuation2 completion) {
        return new MarkReferrerChecked(activity, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final MarkReferrerChecked markReferrerChecked = (MarkReferrerChecked) this.create((CoroutineScoped) o, (Continuation2) o2);
        // The result of invokeSuspend is discarded, and Unit.INSTANCE is always returned.
        markReferrerChecked.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows when the incoming result carries a failure, so nothing is written after a
        // failed resume.
        ResultKt.throwOnFailure(o);
        final Context context = this.activity;
        Objects2.checkParameterNotNull(context, "context");
        final SharedPreferences.Editor edit = context.getSharedPreferences("RealtimeLocator", Context.MODE_PRIVATE).edit();
        Objects2.checkExpressionNotNull(edit, "edit(...)");

        edit.putBoolean("checked_referrer", true);
        // commit() writes synchronously, so the flag is stored before the lambda returns. Its
        // boolean success result is ignored.
        edit.commit();

        return Unit.INSTANCE;
    }
}
