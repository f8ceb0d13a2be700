/*
 * Gathers stateless static helpers used across the app. It covers lock-free saturating counters,
 * appending arbitrary values to text, and building dynamic proxies. It handles single-element
 * coroutine contexts, remote-config key checks that gate Firebase Analytics logging, and network
 * availability. It parses colours, points and floats from android.util.JsonReader and opens a
 * companion app or its store listing. Three ContextualInfoProvider constants act as shared tokens.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.coroutines.CoroutineContext;

public abstract class AppUtils5 {
    public static int version = 2;
    public static final ContextualInfoProvider resumeToken = new ContextualInfoProvider("RESUME_TOKEN", 0);
    public static final ContextualInfoProvider noToken = new ContextualInfoProvider("NONE", 0);
    public static final ContextualInfoProvider pendingToken = new ContextualInfoProvider("PENDING", 0);

    /**
     * A null value is replaced by the ViewUtils.NULL sentinel, so the EventFlow never holds a Java
     * null.
     */
    public static final EventFlow wrapValue(Object obj) {
        if (obj == null) {
            obj = ViewUtils.NULL;
        }
        return new EventFlow(obj);
    }

    /**
     * This is a compare-and-set retry loop, so concurrent adders never lose an increment. Once the
     * value reaches Long.MAX_VALUE it stays there, and any negative sum, as from overflow, is
     * stored as Long.MAX_VALUE. For example, MAX_VALUE-5 plus 10 gives MAX_VALUE.
     */
    public static void addSaturated(AtomicLong atomicLong, long j) {
        long j2;
        long j3;
        do {
            j2 = atomicLong.get();
            if (j2 == Long.MAX_VALUE) {
                return;
            }
            j3 = j2 + j;
            if (j3 < 0) {
                j3 = Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(j2, j3));
    }

    /**
     * A supplied transform takes priority. Otherwise null and CharSequence values are appended
     * directly, with StringBuilder writing null as "null". A Character is appended as a single
     * char, and anything else goes through toString.
     */
    public static void appendValue(StringBuilder sb, Object obj, ActionFunction actionFunction) throws IOException {
        if (actionFunction != null) {
            ((Appendable) sb).append((CharSequence) actionFunction.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            ((Appendable) sb).append((CharSequence) obj);
        } else if (obj instanceof Character) {
            ((Appendable) sb).append(((Character) obj).charValue());
        } else {
            ((Appendable) sb).append((CharSequence) obj.toString());
        }
    }

    /**
     * A null handler yields null instead of a proxy. cls must be an interface, as
     * java.lang.reflect.Proxy requires, and the proxy is defined in AppUtils5's class loader.
     */
    public static Object createProxy(Class cls, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(AppUtils5.class.getClassLoader(), new Class[]{cls}, handler));
    }

    /**
     * Treats one element as a whole context: it returns itself when its key equals the requested
     * key, otherwise null.
     */
    public static CoroutineContextElement getElementByKey(CoroutineContextElement coroutineContextElement, OptionalMarker optionalMarker) {
        Objects2.checkParameterNotNull(optionalMarker, "key");
        if (Objects2.areEqual(coroutineContextElement.getKey(), optionalMarker)) {
            return coroutineContextElement;
        }
        return null;
    }

    /**
     * Collects keys from both the active and the defaults cache and reports whether str is among
     * them. As a side effect, each key present in the active cache is reported through
     * notifyValueRead. Every branch stores the same TypedAdapter(7), so only the key set affects
     * the answer.
     */
    public static boolean isRegistered(String str) {
        ConfigValueHandler handler = ConfigManager.getInstance().parameterHandler;
        HashSet hashSet = new HashSet();
        ConfigCache configCache = handler.activeCache;
        hashSet.addAll(ConfigValueHandler.getKeys(configCache));
        ConfigCache configCache2 = handler.defaultsCache;
        hashSet.addAll(ConfigValueHandler.getKeys(configCache2));
        HashMap hashMap = new HashMap();
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            TypedAdapter typedAdapter;
            if (ConfigValueHandler.findValue(configCache, str2) != null) {
                handler.notifyValueRead(str2, ConfigValueHandler.getContainer(configCache));
                typedAdapter = new TypedAdapter(7);
            } else if (ConfigValueHandler.findValue(configCache2, str2) != null) {
                typedAdapter = new TypedAdapter(7);
            } else {
                typedAdapter = new TypedAdapter(7);
            }
            hashMap.put(str2, typedAdapter);
        }
        return hashMap.containsKey(str);
    }

    /**
     * Returns false for a null context, a missing ConnectivityManager or no active network. It is
     * true only when the active network reports itself available.
     */
    public static boolean isNetworkAvailable(ContextWrapper contextWrapper) {
        if (contextWrapper == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) contextWrapper.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return false;
        }
        return true;
    }

    /**
     * Reads an array of colour channels in the 0..1 range, scaled by 255 and truncated. For
     * example, [1.0, 0.5, 0.0] gives 255, 127, 0. A fourth element is skipped, and alpha is always
     * 255.
     */
    public static int readColor(JsonReader jsonReader) throws IOException {
        jsonReader.beginArray();
        int nextDouble = (int) (jsonReader.nextDouble() * 255.0d);
        int nextDouble2 = (int) (jsonReader.nextDouble() * 255.0d);
        int nextDouble3 = (int) (jsonReader.nextDouble() * 255.0d);
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();
        return Color.argb(255, nextDouble, nextDouble2, nextDouble3);
    }

    public static PointF readPoint(JsonReader jsonReader, float f) throws IOException {
        // The ordinals follow JsonToken's declaration order: 0 is BEGIN_ARRAY, 2 is BEGIN_OBJECT
        // and 6 is NUMBER. Each form multiplies both coordinates by the scale f.
        int ordinal = jsonReader.peek().ordinal();
        if (ordinal == 0) {
            jsonReader.beginArray();
            // Array form: [10, 20] with f = 2 gives (20, 40), and extra elements are skipped.
            float nextDouble = (float) jsonReader.nextDouble();
            float nextDouble2 = (float) jsonReader.nextDouble();
            while (jsonReader.peek() != JsonToken.END_ARRAY) {
                jsonReader.skipValue();
            }
            jsonReader.endArray();
            return new PointF(nextDouble * f, nextDouble2 * f);
        } else if (ordinal == 2) {
            jsonReader.beginObject();
            float f2 = 0.0f;
            float f3 = 0.0f;
            // Object form: a field whose name matches is read with readFloat, and unmatched fields
            // are skipped. A coordinate never read stays 0.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                nextName.getClass();
                if (!nextName.equals("")) {
                    if (!nextName.equals("")) {
                        jsonReader.skipValue();
                    } else {
                        f3 = readFloat(jsonReader);
                    }
                } else {
                    f2 = readFloat(jsonReader);
                }
            }
            jsonReader.endObject();
            return new PointF(f2 * f, f3 * f);
        } else if (ordinal == 6) {
            // Number form: the point is read from the array the caller already opened. Trailing
            // values are skipped but the closing bracket is left for the caller to consume.
            float nextDouble3 = (float) jsonReader.nextDouble();
            float nextDouble4 = (float) jsonReader.nextDouble();
            while (jsonReader.hasNext()) {
                jsonReader.skipValue();
            }
            return new PointF(nextDouble3 * f, nextDouble4 * f);
        } else {
            throw new IllegalArgumentException("Unknown point starts with ".concat(jsonReader.peek().name()));
        }
    }

    /**
     * Expects an array of arrays. Each inner array is opened here, so readPoint sees a NUMBER
     * token and reads two values. Reading stops at the first element that is not an array.
     */
    public static ArrayList readPoints(JsonReader jsonReader, float f) throws IOException {
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
            jsonReader.beginArray();
            arrayList.add(readPoint(jsonReader, f));
            jsonReader.endArray();
        }
        jsonReader.endArray();
        return arrayList;
    }

    /**
     * When the gating config key exists and its value equals the disabling value, the event is
     * dropped. In every other case it goes to Firebase Analytics.
     */
    public static void logEvent(Context context, String str, Bundle bundle) {
        if (isRegistered(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String decrypt2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            String c = ConfigManager.getInstance().getString(decrypt2);
            if (!TextUtils.isEmpty(c) && c.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return;
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(str, bundle);
    }

    /**
     * The single-element counterpart of removal: a matching key leaves the empty context,
     * otherwise the element is returned unchanged.
     */
    public static CoroutineContext removeElementByKey(CoroutineContextElement coroutineContextElement, OptionalMarker optionalMarker) {
        Objects2.checkParameterNotNull(optionalMarker, "key");
        if (Objects2.areEqual(coroutineContextElement.getKey(), optionalMarker)) {
            return EmptyContext.INSTANCE;
        }
        return coroutineContextElement;
    }

    public static void openAppOrStore(Activity activity, String str) {
        try {
            // getPackageInfo throws NameNotFoundException when the companion app is not installed,
            // which sends control to the store fallback.
            activity.getPackageManager().getPackageInfo("map.ly.gps.navigation.route.planer", 0);
            Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("map.ly.gps.navigation.route.planer");
            try {
                // A null launch intent makes startActivity throw; the exception is caught and the
                // store listing opens instead.
                activity.startActivity(launchIntentForPackage);
                return;
            } catch (Exception e) {
                // launching failed, fall back to the store listing
            }
        } catch (PackageManager.NameNotFoundException e2) {
            // not installed, open the store listing
        }
        // The referrer is already percent-encoded (%3D, %26), so it stays inside the id URL's
        // referrer value. str becomes utm_campaign.
        String str2 = "map.ly.gps.navigation.route.planer&referrer=utm_source%3D" + activity.getPackageName() + "%26utm_campaign%3D" + str;
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str2));
            // Pinning the Play Store package makes startActivity throw ActivityNotFoundException
            // when that app is missing, which triggers the browser fallback.
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e3) {
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str2)));
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    /**
     * Adding to an empty context just yields the element. Otherwise the context is folded starting
     * from the element, and FoldOperation combines each entry.
     */
    public static CoroutineContext combineContext(CoroutineContextElement coroutineContextElement, CoroutineContext coroutineContext) {
        Objects2.checkParameterNotNull(coroutineContext, "context");
        if (coroutineContext == EmptyContext.INSTANCE) {
            return coroutineContextElement;
        }
        return (CoroutineContext) coroutineContext.fold(coroutineContextElement, new FoldOperation(1));
    }

    /**
     * Accepts a bare number or an array whose first number is used and whose remaining elements
     * are skipped. Any other token throws.
     */
    public static float readFloat(JsonReader jsonReader) throws IOException {
        int ordinal = jsonReader.peek().ordinal();
        if (ordinal == 0) {
            jsonReader.beginArray();
            float nextDouble = (float) jsonReader.nextDouble();
            while (jsonReader.hasNext()) {
                jsonReader.skipValue();
            }
            jsonReader.endArray();
            return nextDouble;
        } else if (ordinal == 6) {
            return (float) jsonReader.nextDouble();
        } else {
            throw new IllegalArgumentException("Unknown value for token of type " + jsonReader.peek());
        }
    }
}
