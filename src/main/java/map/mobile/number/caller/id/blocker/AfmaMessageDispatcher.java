/*
 * Static helpers that turn a call into text or JSON for a zzbre target. A JSON message is sent as
 * its text, a script call is assembled as a function call, and an event is wrapped for
 * window.AFMA_ReceiveMessage. A parameter map is converted to JSON first, and nothing is sent if
 * that fails.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.ads.internal.client.zzbb;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzbre;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AfmaMessageDispatcher {
    public static void dispatchJsonMessage(final zzbre zzbre, final String s, final JSONObject jsonObject) {
        zzbre.zzc(s, jsonObject.toString());
    }

    public static void evaluateScript(final zzbre zzbre, final String str, final String value) {
        // Sizes the builder from the value's string length plus the name. For name f and value x,
        // the text sent is f(x);.
        final int capacity = StringSizes.capacityFor(1, String.valueOf(value).length(), str);
        zzbre.zza(PriceFormatter.appendAll(new StringBuilder(capacity + 2), str, "(", value, ");"));
    }

    public static void dispatchAfmaEvent(final zzbre zzbre, final String str, final JSONObject jsonObject) {
        // The fallback empty function means the script does nothing when
        // window.AFMA_ReceiveMessage is undefined. Event e with JSON {} gives
        // (window.AFMA_ReceiveMessage || function() {})('e',{});.
        final StringBuilder s = PriceFormatter.builderOf("(window.AFMA_ReceiveMessage || function() {})('", str, "',", jsonObject.toString(), ");");
        final String string = s.toString();
        final int zza = zze.zza;
        zzo.zzd("Dispatching AFMA event: ".concat(string));
        zzbre.zza(s.toString());
    }

    public static void dispatchParamsMessage(final zzbre zzbre, final String s, final Map<String, ?> map) {
        JSONObject zzb;
        try {
            zzb = zzbb.zza().zzk(map);
        }
        catch (JSONException ex) {
            final int zza = zze.zza;
            zzo.zzi("Could not convert parameters to JSON.");
            return;
        }
        zzbre.zzd(s, zzb);
    }
}
