/*
 * One class answers many small callback interfaces with fixed actions: it opens, names and closes
 * file input streams, parses JSON into colors or points, writes GIF buffers to files, and runs
 * listener, permission and layout hooks at once. The type field matters only in parse, where it
 * picks between color and point reading. The static helpers route UI taps into suggested-event
 * handling: trackEvent looks a tap up in PredictionHistory.viewPathEvents, attachClickListener
 * installs a SuggestedEventListener on a view once per hash code, and logSuggestedEvent either
 * logs an event or posts it with its dense features. Reads of these shared registries are wrapped
 * in CrashGuard checks, and CrashGuard receives any throwable they raise.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class ModelAdapter implements StreamOpener,
        ItemListener, JsonValueParser, Marker10, PermissionHandler, IntProvider,
        ValueSupplier2, LayoutProvider {

    public static boolean flagOne = false;
    public static boolean flagTwo = false;
    public static ModelAdapter instance;
    /**
     * There is one shared instance for each type value from 0 to 3; parse reads type 1 as a color
     * and every other value as a point.
     */
    public static final ModelAdapter INSTANCE_0 = new ModelAdapter(0);
    public static final ModelAdapter INSTANCE_1 = new ModelAdapter(1);
    public static final ModelAdapter INSTANCE_2 = new ModelAdapter(2);
    public static final ModelAdapter INSTANCE_3 = new ModelAdapter(3);

    public final int type;

    public ModelAdapter(int type) {
        this.type = type;
    }

    /**
     * Returns true when eventText has a target in PredictionHistory.viewPathEvents, including the
     * target "other", which counts as a match but starts nothing. When the registry is disabled or
     * reading it throws, target stays null and the result is false. Example: an entry mapping
     * "Pay" to "purchase" passes an ActionRunnable built from "purchase" and buttonText to
     * com.facebook.internal.C.D and returns true.
     */
    public static boolean trackEvent(String eventText, String buttonText) {
        boolean isBundled = false;
        String target = null;
        if (!CrashGuard.isDisabled(PredictionHistory.class)) {
            try {
                LinkedHashMap events = PredictionHistory.viewPathEvents;
                if (events.containsKey(eventText)) {
                    target = (String) events.get(eventText);
                }
            } catch (Throwable e1) {
                CrashGuard.handleThrowable(PredictionHistory.class, e1);
            }
        }

        if (target != null) {
            if (!target.equals("other")) {
                com.facebook.internal.C.D(new ActionRunnable(target, buttonText, 0));
            }
            isBundled = true;
        }

        return isBundled;
    }

    /**
     * Attaches a SuggestedEventListener at most once per hostView hashCode, tracked in
     * SuggestedEventListener.attachedViews. A later call with the same hash does nothing, even for a
     * different view.
     */
    public static void attachClickListener(View listener, View events, String response) {
        Objects2.checkParameterNotNull(listener, "hostView");

        int calculator = listener.hashCode();
        HashSet calc = null;
        if (!CrashGuard.isDisabled(SuggestedEventListener.class)) {
            try {
                calc = SuggestedEventListener.attachedViews;
            } catch (Throwable e) {
                CrashGuard.handleThrowable(SuggestedEventListener.class, e);
            }
        }

        if (!calc.contains(calculator)) {
            SuggestedEventListener sself = new SuggestedEventListener(listener, events, response);
            // The hash is recorded below whether or not this block installs the listener.
            if (!CrashGuard.isDisabled(TextUtils2.class)) {
                try {
                    Field listenerInfoField = null;
                    Field clickListenerField = null;

                    // Replace the click listener through reflection so an existing one is overwritten in place
                    try {
                        // If either field lookup fails, the reflective path is skipped and the
                        // public setOnClickListener is used instead.
                        listenerInfoField = Class.forName("android.view.View").getDeclaredField("mListenerInfo");
                        clickListenerField = Class.forName("android.view.View$ListenerInfo")
                                .getDeclaredField("mOnClickListener");
                    } catch (ClassNotFoundException | NoSuchFieldException ignored) {
                    }

                    if (listenerInfoField != null && clickListenerField != null) {
                        listenerInfoField.setAccessible(true);
                        clickListenerField.setAccessible(true);

                        Object oc = null;
                        try {
                            listenerInfoField.setAccessible(true);
                            oc = listenerInfoField.get(listener);
                        } catch (IllegalAccessException ignored) {
                        }

                        // With no listener-info object on the view to write into, the public
                        // setter is used.
                        if (oc == null) {
                            listener.setOnClickListener(sself);
                        } else {
                            clickListenerField.set(oc, sself);
                        }
                    } else {
                        listener.setOnClickListener(sself);
                    }
                } catch (Exception ignored) {
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(TextUtils2.class, e);
                }
            }
            HashSet attached = null;
            if (!CrashGuard.isDisabled(SuggestedEventListener.class)) {
                try {
                    attached = SuggestedEventListener.attachedViews;
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(SuggestedEventListener.class, e);
                }
            }
            attached.add(calculator);
        }
    }

    /**
     * Events in productionEvents are logged through the app events logger with the button text and
     * a "_is_suggested_event" flag. Other events in eligibleEvents are sent as a request to the
     * path com.facebook.A.b() plus "/suggested_events", carrying the event name and JSON metadata
     * made of the dense features and the button text. An event in neither set, or any event while
     * SuggestedEventsRegistry is disabled, does nothing.
     */
    public static void logSuggestedEvent(String callback, String buttonText, float[] dense) {
        boolean res;
        if (!CrashGuard.isDisabled(SuggestedEventsRegistry.class)) {
            try {
                Objects2.checkParameterNotNull(callback, "event");
                res = SuggestedEventsRegistry.productionEvents.contains(callback);
            } catch (Throwable e) {
                CrashGuard.handleThrowable(SuggestedEventsRegistry.class, e);
                res = false;
            }
        } else {
            res = false;
        }
        if (res) {
            Context registry = com.facebook.A.a();
            com.facebook.appevents.m appEventsLogger = new com.facebook.appevents.m(registry, null);
            if (!CrashGuard.isDisabled(appEventsLogger)) {
                try {
                    Bundle error = new Bundle();
                    error.putString("_is_suggested_event", "1");
                    error.putString("_button_text", buttonText);
                    appEventsLogger.d(error, callback);
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(appEventsLogger, e);
                }
            }
        } else {
            boolean dataCallback;
            if (!CrashGuard.isDisabled(SuggestedEventsRegistry.class)) {
                try {
                    Objects2.checkParameterNotNull(callback, "event");
                    dataCallback = SuggestedEventsRegistry.eligibleEvents.contains(callback);
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(SuggestedEventsRegistry.class, e);
                    dataCallback = false;
                }
            } else {
                dataCallback = false;
            }
            if (dataCallback) {
                Bundle bundle = new Bundle();
                // If building the metadata JSON throws, no request is made and the event is
                // dropped without any report.
                try {
                    bundle.putString("event_name", callback);
                    JSONObject jsonString = new JSONObject();
                    StringBuilder text = new StringBuilder();
                    // Each value is followed by a comma, including the last one, so {0.5, 1.0}
                    // becomes "0.5,1.0,".
                    for (float value : dense) {
                        text.append(value).append(",");
                    }
                    jsonString.put("dense", text.toString());
                    jsonString.put("button_text", buttonText);
                    bundle.putString("metadata", jsonString.toString());
                    com.facebook.L request = com.facebook.c.r(null, String.format(Locale.US, "%s/suggested_events", com.facebook.A.b()), null, null);
                    request.d = bundle;
                    request.c();
                } catch (JSONException ignored) {
                }
            }
        }
    }

    /**
     * Streams from open are InputStreams, which matches the cast in close.
     */
    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public void removeListener(BaseEventListener handler) {
    }

    public void clear() {
    }

    /**
     * Calls onStart at once. removeListener and clear do nothing, so no handler is kept.
     */
    @Override
    public void addListener(BaseEventListener handler) {
        handler.onStart();
    }

    /**
     * Throws FileNotFoundException for a missing or unreadable file. The stream must later be
     * passed to close.
     */
    @Override
    public Object open(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /**
     * Type 1 reads four numbers as red, green, blue and alpha, with or without a surrounding
     * array. Every other type reads a point whose coordinates are multiplied by scale.
     */
    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        switch (type) {
            case 1:
                boolean inArray = reader.peek() == JsonToken.BEGIN_ARRAY;
                if (inArray) {
                    reader.beginArray();
                }
                double rr = reader.nextDouble();
                double g = reader.nextDouble();
                double b = reader.nextDouble();
                double a = reader.nextDouble();
                if (inArray) {
                    reader.endArray();
                }
                // Components given in the 0..1 range are scaled up to 0..255
                if (rr <= 1 && g <= 1 && b <= 1 && a <= 1) {
                    rr *= 255;
                    g *= 255;
                    b *= 255;
                    a *= 255;
                }
                // Example: [1, 0.5, 0, 1] scales to 255, 127.5, 0, 255 and truncates to argb(255,
                // 255, 127, 0). If any component is above 1, none are scaled, so [255, 0, 0, 0.5]
                // gives alpha 0.
                return Color.argb((int) a, (int) rr, (int) g, (int) b);
            default:
                JsonToken token = reader.peek();
                PointF r;
                // Array and object forms both go to AppUtils5.readPoint.
                if (token == JsonToken.BEGIN_ARRAY) {
                    r = AppUtils5.readPoint(reader, scale);
                } else if (token == JsonToken.BEGIN_OBJECT) {
                    r = AppUtils5.readPoint(reader, scale);
                } else if (token == JsonToken.NUMBER) {
                    r = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
                    while (reader.hasNext()) {
                        reader.skipValue();
                    }
                } else {
                    throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
                }
                return r;
        }
    }

    /**
     * Runs the callback at once without requesting anything; the context and the list are ignored.
     */
    @Override
    public void request(Context context, ArrayList arrayList, DialogCallback2 callback) {
        callback.execute();
    }

    /**
     * vh must be an InputStream, such as one returned by open; any other type throws
     * ClassCastException.
     */
    @Override
    public void close(Object vh) throws IOException {
        InputStream stream = (InputStream) vh;
        stream.close();
    }

    public Object getValue() {
        return null;
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.include_bottom_native_no_media_ad_holder_layout;
    }

    /**
     * Calls ModelPredictor.predict(1, ...) on the text with an all-zero 30-element dense vector
     * and returns true unless the label is "none". A null result array or a null first label
     * counts as "none". If the prediction throws, predicted stays null, which does not equal
     * "none", so the method returns true. It returns false only when CrashGuard has disabled this
     * instance or the label is "none".
     */
    public boolean isSuggestedText(String text) {

        if (CrashGuard.isDisabled(this)) {
            return false;
        }

        try {
            String predicted = null;
            if (!CrashGuard.isDisabled(this)) {
                try {
                    float[] dense = new float[30];
                    for (int i = 0; i < 30; i++) {
                        dense[i] = 0.0F;
                    }
                    String[] results = ModelPredictor.predict(1, new float[][]{dense}, new String[]{text});
                    if (results != null) {
                        predicted = results[0];
                        if (predicted == null) {
                            predicted = "none";
                        }
                    } else {
                        predicted = "none";
                    }
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(this, e);
                }
            }
            return !"none".equals(predicted);
        } catch (Throwable e) {
            CrashGuard.handleThrowable(this, e);
            return false;
        }
    }

    /**
     * data must be an AdStatus whose get() yields a GifDrawable. The result is false only when
     * writing throws IOException.
     */
    @Override
    public boolean encode(Object data, File file, Options options) {
        GifDrawable drawable = (GifDrawable) ((AdStatus) data).get();
        boolean byskew = false;
        try {
            // The read-only duplicate has its own position, so writing it out does not move the
            // drawable's buffer position.
            ByteBuffer buffer = drawable.getBuffer().asReadOnlyBuffer();
            com.bumptech.glide.util.ByteBufferUtil.toFile(buffer, file);
            byskew = true;
        } catch (IOException ignored) {
        }
        return byskew;
    }

    @Override
    public int provideInt(Options options) {
        return 1;
    }
}
