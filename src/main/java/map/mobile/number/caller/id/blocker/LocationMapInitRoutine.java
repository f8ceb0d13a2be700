package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Shares this device's last saved location, battery and address with the locator API, so the
 * friend lists the server gives show it.
 */
public final class LocationMapInitRoutine extends SuspendLambdaBase implements BinaryOperation {
    public LocationMapInitRoutine(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new LocationMapInitRoutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LocationMapInitRoutine) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineResults.throwOnFailure(result);
        PrefsKeys context = PrefsKeys.context;
        String userId = FlowUtils.getStringPref(context, "user_id", "");
        SharedPreferences saved = context.getSharedPreferences("RealtimeLocator", Context.MODE_PRIVATE);
        float latitude = saved.getFloat("SAVE_LATITUDE", -1000.0f);
        // Not signed in yet, or no location saved yet (-1000).
        if (TextUtils.isEmpty(userId) || latitude == -1000.0f) {
            return Unit.INSTANCE;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(saved.getFloat("SAVE_LONGITUDE", -1000.0f)));
        params.put("battery", String.valueOf(DeviceUtils.getBatteryLevel(context)));
        params.put("address", saved.getString("SAVE_ADDRESS", ""));
        ApiClient client = ApiClient.getInstance();
        client.setSignedParams(ControllerCenter.Companion.buildSignedParams(params, ""));
        client.post(params, ApiClient.UPLOAD_LOCATION);
        return Unit.INSTANCE;
    }
}
