/*
 * Reads, for the given activity, whether location services are on and whether fine-location
 * permission is granted, then runs a LocationLoadCoroutine with those flags in the activity's
 * lifecycle scope. invoke copies the coroutine through create and starts the copy. invokeSuspend
 * passes itself as the continuation, so the loader's result becomes this step's result.
 */
package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.LifecycleOwnerKt;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;

/**
 * Shows this device's last saved location while no fresh fix can come (LocationLoadCoroutine),
 * with whether the location service is on and location permission held.
 */
public final class FetchLocationCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final RealtimeLocatorActivity activity;

    public FetchLocationCoroutine(RealtimeLocatorActivity activity, Continuation2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new FetchLocationCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchLocationCoroutine) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in is thrown before either check runs.
        CoroutineResults.throwOnFailure(result);
        RealtimeLocatorActivity activity = this.activity;
        boolean gpsOpen = PhoneUtils.isLocationEnabled(activity);
        boolean granted = PermissionRequest.isGranted(activity, "android.permission.ACCESS_FINE_LOCATION");
        return new LocationLoadCoroutine(activity, activity, gpsOpen, granted)
                .invoke(LifecycleOwnerKt.getLifecycleScope(activity), this);
    }
}
