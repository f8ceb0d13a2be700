/*
 * Multi-purpose adapter implementing eight interfaces, where the kind fixed at construction only
 * changes toString; TYPE_0, TYPE_1 and TYPE_2 are shared instances. It builds Facebook app-event
 * request bundles, with buildCustomEventsJson filtering the events, and converts bytes to a
 * ByteBuffer. It also scales parsed JSON floats, takes monotonic clock readings, runs LocatorApp's
 * pending task when loading finishes, wraps the GlideUrl stream loader, and emits the saved map
 * type. Its ad callbacks do nothing.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.JsonReader;

import com.bumptech.glide.load.model.GlideUrl;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.maps.GoogleMap;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

import org.json.JSONArray;

public final class TypedAdapter implements DataClassHolder, Buffered, LoadCallback, ByteConverter, OptionalMarker, JsonValueParser, Source, ModelLoaderFactory {
    public static final TypedAdapter TYPE_0 = new TypedAdapter(0);
    public static final TypedAdapter TYPE_1 = new TypedAdapter(1);
    public static final TypedAdapter TYPE_2 = new TypedAdapter(2);
    /** The float parser that scales each value (Lottie keyframes). */
    public static final TypedAdapter SCALED_PARSER = TYPE_1;
    public final int kind;

    public TypedAdapter(int i) {
        this.kind = i;
    }

    public static final Bundle buildEventBundle(int i, String applicationId, List appEvents) {
        // Failures yield null rather than an exception: null comes back when CrashGuard reports
        // this class as disabled, and any throwable is reported to CrashGuard.
        if (CrashGuard.isDisabled(TypedAdapter.class)) {
            return null;
        }
        try {
            EnumParams.checkSet(i, "eventType");
            Bundle bundle = new Bundle();
            // Type 1 yields an install bundle holding just the event name and app_id, and type 2 a
            // custom-events bundle. Any other type reaches throw null, whose NullPointerException
            // is caught and reported, giving null.
            if (1 == i) {
                bundle.putString("event", "MOBILE_APP_INSTALL");
            } else {
                if (2 != i) {
                    throw null;
                }
                bundle.putString("event", "CUSTOM_APP_EVENTS");
            }
            bundle.putString("app_id", applicationId);
            if (2 == i) {
                JSONArray buildCustomEventsJson = TYPE_0.buildCustomEventsJson(applicationId, appEvents);
                // A custom-events bundle is returned only when at least one event survives
                // filtering. A null array from the builder throws on length and ends in the catch,
                // also giving null.
                if (buildCustomEventsJson.length() == 0) {
                    return null;
                }
                bundle.putString("custom_events", buildCustomEventsJson.toString());
                return bundle;
            }
            return bundle;
        } catch (Throwable th) {
            CrashGuard.report(TypedAdapter.class, th);
            return null;
        }
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final ClockMark getBuffer() {
        long now = MonotonicClock.read();
        return new ClockMark(now);
    }

    @Override
    public final void onFinished(boolean z) {
        // The pending task runs once and is then cleared. If run throws, the field is not cleared.
        DeferredTask pendingTask = LocatorApp.instance.pendingTask;
        if (pendingTask != null) {
            pendingTask.run();
            LocatorApp.instance.pendingTask = null;
        }
    }

    @Override
    public final Object convert(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }

    @Override
    public final Object parse(JsonReader jsonReader, float f) throws IOException {
        // A read value of 2.0 with scale 0.5 gives 1.0.
        return AppUtils5.readFloat(jsonReader) * f;
    }

    public final JSONArray buildCustomEventsJson(String applicationId, List appEvents) {
        if (CrashGuard.isDisabled(this)) {
            return null;
        }
        try {
            JSONArray jSONArray = new JSONArray();
            // Filtering works on a copy, so the caller's event list is not changed.
            ArrayList<com.facebook.appevents.e> eventsToPersist = new ArrayList<>(appEvents);
            DeprecatedParamFilter.removeDeprecatedEvents(eventsToPersist);
            boolean includeImplicitEvents = false;
            if (!CrashGuard.isDisabled(this)) {
                try {
                    com.facebook.internal.q appSettings = com.facebook.internal.t.k(applicationId, false);
                    if (appSettings != null) {
                        includeImplicitEvents = appSettings.a;
                    }
                } catch (Throwable th) {
                    // If the settings lookup fails, it is reported and includeImplicitEvents stays
                    // false.
                    CrashGuard.report(this, th);
                }
            }
            for (com.facebook.appevents.e event : eventsToPersist) {
                // Events without the c_3 flag are always kept, while events with it are kept only
                // when includeImplicitEvents is true. With that false, one event of each kind
                // gives one JSON entry.
                if (!event.c_3 || (event.c_3 && includeImplicitEvents)) {
                    jSONArray.put(event.a);
                }
            }
            return jSONArray;
        } catch (Throwable th2) {
            CrashGuard.report(this, th2);
            return null;
        }
    }

    @Override
    public final void onAdReady(FeedbackView feedbackView) {
    }

    @Override
    public final Decoder build(MultiModelLoaderFactory multiFactory) {
        // Wraps the GlideUrl-to-InputStream loader from the multi-factory in a StreamLoaderAdapter
        // with code 1.
        return new StreamLoaderAdapter(multiFactory.build(GlideUrl.class, InputStream.class), 1);
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowed() {
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                // Only kinds 2 and 12 have fixed labels; every other kind falls back to
                // Object.toString.
                int offset = MonotonicClock.offset;
                return "TimeSource(System.nanoTime())";
            case 12:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }

    @Override
    public final void onAdLoadFailed(AdError adError) {
    }

    @Override
    public final void subscribe(SafeObserver safeObserver) {
        Context context = PrefsKeys.context;
        Objects2.checkExpressionNotNull(context, "getContext(...)");
        // When no map type is stored, MAP_TYPE_NORMAL is emitted.
        SharedPreferences sharedPreferences = context.getSharedPreferences("RealtimeLocator", Context.MODE_PRIVATE);
        // If the private RealtimeLocator preferences contain pref_locator_map_type, the int stored
        // there is emitted.
        safeObserver.emit(sharedPreferences.contains("pref_locator_map_type") ? sharedPreferences.getInt("pref_locator_map_type", GoogleMap.MAP_TYPE_NORMAL) : GoogleMap.MAP_TYPE_NORMAL);
    }
}
