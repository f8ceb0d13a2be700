package map.mobile.number.caller.id.blocker;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;

/** Moves the map's camera to the entry locateSelectedFriend picked (targetLatLng), at zoom 15. */
public final class LocateCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final RealtimeLocatorActivity activity;

    public LocateCoroutine(RealtimeLocatorActivity activity, Continuation2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new LocateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LocateCoroutine) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineResults.throwOnFailure(result);
        GoogleMap googleMap = this.activity.googleMap;
        LatLng target = this.activity.targetLatLng;
        if (googleMap != null && target != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(target, 15.0f));
        }
        return Unit.INSTANCE;
    }
}
