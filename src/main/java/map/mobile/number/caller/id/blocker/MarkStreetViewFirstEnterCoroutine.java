/*
 * Coroutine body that records a visit to the street view screen by writing false to the
 * first-enter flag in the app's private RealtimeLocator preferences. invoke builds a fresh
 * instance for each continuation and runs invokeSuspend directly. The body never suspends and
 * returns Unit.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.SharedPreferences;

import map.ly.mobile.number.caller.id.blocker.module.streetview.StreetViewActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class MarkStreetViewFirstEnterCoroutine extends SuspendLambda implements Function2 {
    public final StreetViewActivity activity;

    public MarkStreetViewFirstEnterCoroutine(StreetViewActivity streetViewActivity, Continuation2 continuation) {
        super(2, continuation);
        this.activity = streetViewActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new MarkStreetViewFirstEnterCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkStreetViewFirstEnterCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String s;

        ResultKt.throwOnFailure(obj);
        Context context = activity;
        Objects2.checkParameterNotNull(context, "context");
        s = "RealtimeLocator";
        // MODE_PRIVATE limits the file to this app; any code that reads the flag has to open the
        // same file name.
        SharedPreferences saveStreetViewFirstEnter = context.getSharedPreferences(s, Context.MODE_PRIVATE);


        SharedPreferences saveStreetViewFirstEnter2 = saveStreetViewFirstEnter;
        SharedPreferences.Editor saveStreetViewFirstEnter3 = saveStreetViewFirstEnter2.edit();
        Objects2.checkExpressionNotNull(saveStreetViewFirstEnter3, "edit(...)");
        SharedPreferences.Editor saveStreetViewFirstEnter4 = saveStreetViewFirstEnter3;


        // Only false is ever written here; the value used while the key is still missing is chosen
        // by whatever code reads it.
        saveStreetViewFirstEnter4.putBoolean("pref_is_first_enter_street_view_new", false);
        // commit writes to disk synchronously on the calling thread before returning, unlike
        // apply.
        saveStreetViewFirstEnter4.commit();
        return Unit.INSTANCE;
    }
}
