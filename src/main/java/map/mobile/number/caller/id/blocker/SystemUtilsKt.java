/*
 * Static helpers. They cover Kotlin-style set builders and mutability checks, function-arity
 * checks, coroutine creation, argument and null checks, and parsing of a codeless event binding
 * from JSON. They also read system properties with vendor OS detection, read Lottie keyframes, and
 * round numbers with a NaN check. Most helpers are independent and return new values;
 * throwClassCast is the shared failure path for the cast checks.
 */
package map.mobile.number.caller.id.blocker;

import android.app.UiModeManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.JsonReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.coroutines.CoroutineContext;

public abstract class SystemUtilsKt {
    public static UiModeManager uiModeManager;
    public static final String[] HONOR_BRANDS = {"honor"};

    /**
     * Zero elements give a shared empty set, and one gives an immutable singleton. More than one
     * give a LinkedHashSet that keeps first-seen order and drops duplicates: setOf("a", "b", "a")
     * yields [a, b].
     */
    public static Set setOf(Object... objArr) {
        Objects2.checkParameterNotNull(objArr, "elements");
        int length = objArr.length;
        if (length == 0) {
            return Collections.emptySet();
        }
        if (length != 1) {
            LinkedHashSet linkedHashSet = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(objArr.length));
            kotlin.collections.ArraysKt.toCollection(objArr, linkedHashSet);
            return linkedHashSet;
        }
        return singletonSet(objArr[0]);
    }

    /**
     * Always throws. The message reads, for example, "java.lang.String cannot be cast to
     * kotlin.collections.MutableList", or starts with "null" for a null obj. The stack trace is
     * trimmed with this class's name, and callers follow the call with throw null so no return
     * value is needed.
     */
    public static void throwClassCast(Object obj, String str) {
        String message = (obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to " + str;
        ClassCastException classCastException = new ClassCastException(message);
        Objects2.trimStackTrace(classCastException, SystemUtilsKt.class.getName());
        throw classCastException;
    }

    /**
     * Runs a two-argument suspend function at once, on the calling thread, with obj as its
     * receiver and continuation2 as its completion.
     */
    public static Object callWithContinuation(BinaryOperation binaryOperation, Object obj, Continuation2 continuation2) {
        Objects2.checkParameterNotNull(binaryOperation, "<this>");
        CoroutineContext context = continuation2.getContext();
        Continuation2 continuation = continuation2;
        // The arity check runs before invoke, so a function that does not take two arguments fails
        // with ClassCastException instead of being called.
        checkFunctionArity(2, binaryOperation);
        return binaryOperation.invoke(obj, continuation);
    }

    /**
     * A Kotlin read-only collection (KMappedMarker without the mutable marker) is a read-only view and throws
     * ClassCastException. Every other set is returned as is.
     */
    public static Collection asMutableCollection(HashSet hashSet) {
        if (!(hashSet instanceof kotlin.jvm.internal.markers.KMappedMarker) || (hashSet instanceof kotlin.jvm.internal.markers.KMutableCollection)) {
            return hashSet;
        }
        throwClassCast(hashSet, "kotlin.collections.MutableCollection");
        throw null;
    }

    /**
     * The same rule as asMutableCollection, using the list markers: a plain Java list passes
     * unchanged.
     */
    public static List asMutableList(List list) {
        if (!(list instanceof kotlin.jvm.internal.markers.KMappedMarker) || (list instanceof kotlin.jvm.internal.markers.KMutableList)) {
            try {
                return list;
            } catch (ClassCastException e10) {
                Objects2.trimStackTrace(e10, SystemUtilsKt.class.getName());
                throw e10;
            }
        } else {
            throwClassCast(list, "kotlin.collections.MutableList");
            throw null;
        }
    }

    /**
     * A plain map, or a Kotlin map marked mutable, is returned as is. A read-only Kotlin map
     * throws ClassCastException naming kotlin.collections.MutableMap.
     */
    public static Map asMutableMap(HashMap hashMap) {
        if (!(hashMap instanceof kotlin.jvm.internal.markers.KMappedMarker) || (hashMap instanceof kotlin.jvm.internal.markers.KMutableMap)) {
            return hashMap;
        }
        throwClassCast(hashMap, "kotlin.collections.MutableMap");
        throw null;
    }

    /**
     * Null always passes. A non-null object of the wrong arity throws: for example,
     * checkFunctionArity(2, f) with an ActionFunction f, judged arity 1, fails naming
     * kotlin.jvm.functions.Function2.
     */
    public static void checkFunctionArity(int i, Object obj) {
        if (obj != null && !isFunctionOfArity(i, obj)) {
            throwClassCast(obj, "kotlin.jvm.functions.Function" + i);
            throw null;
        }
    }

    /**
     * Compacts the holder's store first, so size counts only what remains. A size of zero or less
     * returns the shared EMPTY instead of the holder. The compaction changes the holder either
     * way.
     */
    public static SizedHolder normalizeEmpty(SizedHolder holder) {
        PackedArray store = holder.store;
        store.compact();
        return store.size <= 0 ? SizedHolder.EMPTY : holder;
    }

    /**
     * The message comes first and the condition second. A false condition throws
     * IllegalArgumentException carrying that message.
     */
    public static void require(String str, boolean z10) {
        if (!z10) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void requireNonNull(Object obj) {
        checkNotNull(obj, "Argument must not be null");
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * The identity check runs first, so two nulls compare as 0. Otherwise null sorts before any
     * non-null value, and two non-null values use compareTo.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Creates the coroutine but does not start it. A ContinuationBase builds its own fresh copy
     * bound to receiver continuation2 and completion continuation22. Anything else is wrapped in a
     * runner chosen by whether the completion's context is empty.
     */
    public static kotlin.coroutines.Continuation createCoroutine(Continuation2 continuation2, Continuation2 continuation22, BinaryOperation binaryOperation) {
        Objects2.checkParameterNotNull(binaryOperation, "<this>");
        if (binaryOperation instanceof ContinuationBase) {
            return ((ContinuationBase) binaryOperation).create(continuation2, continuation22);
        }
        CoroutineContext context = continuation22.getContext();
        if (context == EmptyContext.INSTANCE) {
            return new ReceiverSuspendRunner(continuation22, continuation2, binaryOperation);
        }
        return new SuspendLambdaRunner(continuation22, context, binaryOperation, continuation2);
    }

    /**
     * Required keys are event_name, method, event_type, app_version and path; a missing one makes
     * getString or getJSONArray throw JSONException. path_type defaults to "absolute", and
     * component_id and activity_name fall back to the optString default. An unknown method or
     * event_type throws IllegalArgumentException.
     */
    public static CodelessEventMapping parseEventBinding(JSONObject jSONObject) throws JSONException {
        String string = jSONObject.getString("event_name");
        String string2 = jSONObject.getString("method");
        Objects2.checkExpressionNotNull(string2, "mapping.getString(\"method\")");
        // A fixed locale keeps upper-casing stable. Under a Turkish locale, "click" would become
        // "CLİCK", with a dotted capital I, and would match no action type.
        Locale locale = Locale.ENGLISH;
        Objects2.checkExpressionNotNull(locale, "ENGLISH");
        String upperCase = string2.toUpperCase(locale);
        Objects2.checkExpressionNotNull(upperCase, "this as java.lang.String).toUpperCase(locale)");
        if (upperCase == null) {
            throw new NullPointerException("Name is null");
        }
        int mappingMethod;
        // MANUAL maps to 1 and INFERENCE to 2.
        if (upperCase.equals("MANUAL")) {
            mappingMethod = 1;
        } else if (upperCase.equals("INFERENCE")) {
            mappingMethod = 2;
        } else {
            throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.MappingMethod.".concat(upperCase));
        }
        String string3 = jSONObject.getString("event_type");
        Objects2.checkExpressionNotNull(string3, "mapping.getString(\"event_type\")");
        String upperCase2 = string3.toUpperCase(locale);
        Objects2.checkExpressionNotNull(upperCase2, "this as java.lang.String).toUpperCase(locale)");
        if (upperCase2 == null) {
            throw new NullPointerException("Name is null");
        }
        int actionType;
        // CLICK maps to 1, SELECTED to 2 and TEXT_CHANGED to 3.
        if (upperCase2.equals("CLICK")) {
            actionType = 1;
        } else if (upperCase2.equals("SELECTED")) {
            actionType = 2;
        } else if (upperCase2.equals("TEXT_CHANGED")) {
            actionType = 3;
        } else {
            throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType.".concat(upperCase2));
        }
        String string4 = jSONObject.getString("app_version");
        JSONArray jSONArray = jSONObject.getJSONArray("path");
        ArrayList arrayList3 = new ArrayList();
        int length = jSONArray.length();
        // Each path entry becomes one PathComponent, in array order.
        for (int i10 = 0; i10 < length; i10++) {
            JSONObject jSONObject2 = jSONArray.getJSONObject(i10);
            Objects2.checkExpressionNotNull(jSONObject2, "jsonPath");
            arrayList3.add(new PathComponent(jSONObject2));
        }
        String optString = jSONObject.optString("path_type", "absolute");
        JSONArray optJSONArray = jSONObject.optJSONArray("parameters");
        ArrayList arrayList = new ArrayList();
        // A missing parameters array yields an empty list, never null.
        if (optJSONArray != null) {
            int length2 = optJSONArray.length();
            for (int i11 = 0; i11 < length2; i11++) {
                JSONObject jSONObject3 = optJSONArray.getJSONObject(i11);
                Objects2.checkExpressionNotNull(jSONObject3, "jsonParameter");
                arrayList.add(new MappingParameter(jSONObject3));
            }
        }
        String optString2 = jSONObject.optString("component_id");
        String optString3 = jSONObject.optString("activity_name");
        Objects2.checkExpressionNotNull(string, "eventName");
        Objects2.checkExpressionNotNull(string4, "appVersion");
        Objects2.checkExpressionNotNull(optString2, "componentId");
        Objects2.checkExpressionNotNull(optString, "pathType");
        Objects2.checkExpressionNotNull(optString3, "activityName");
        return new CodelessEventMapping(string, mappingMethod, actionType, string4, arrayList3, arrayList, optString2, optString, optString3);
    }

    /**
     * Looks up a property from up to three sources in turn: the first line printed by the getprop
     * command, then build.prop in the system root directory, then reflection. An empty key returns
     * an empty string at once. Each failed or empty source falls through to the next, and the
     * result is never null.
     */
    public static String getSystemProperty(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String str5 = "";
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(Runtime.getRuntime().exec("getprop " + str).getInputStream()), 1024);
            str5 = bufferedReader.readLine();
        } catch (IOException e10) {
            e10.printStackTrace();
            str5 = "";
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e11) {
                    e11.printStackTrace();
                }
            }
        }
        // readLine returns null when the command printed nothing, and that case is turned into an
        // empty string.
        if (str5 == null) {
            str5 = "";
        }
        // Fall back to build.prop, then to the hidden SystemProperties API
        if (TextUtils.isEmpty(str5)) {
            try {
                Properties properties = new Properties();
                properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
                str5 = properties.getProperty(str, "");
            } catch (FileNotFoundException e13) {
                e13.printStackTrace();
                str5 = "";
            } catch (IOException e14) {
                e14.printStackTrace();
                str5 = "";
            }
            // The reflective SystemProperties.get runs only below API level 28 (P). Its value is
            // returned directly, or an empty string on any reflection failure.
            if (TextUtils.isEmpty(str5) && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                try {
                    Class<?> cls = Class.forName("android.os.SystemProperties");
                    return (String) cls.getMethod("get", String.class, String.class).invoke(cls, str, "");
                } catch (ClassNotFoundException e15) {
                    e15.printStackTrace();
                    return "";
                } catch (InvocationTargetException e16) {
                    e16.printStackTrace();
                    return "";
                } catch (NoSuchMethodException e17) {
                    e17.printStackTrace();
                    return "";
                } catch (IllegalAccessException e18) {
                    e18.printStackTrace();
                    return "";
                }
            }
        }
        return str5;
    }

    /**
     * Duplicates collapse, iteration order is not kept, and the capacity comes from mapCapacity
     * for the element count.
     */
    public static HashSet hashSetOf(Object... objArr) {
        HashSet hashSet = new HashSet(kotlin.collections.MapsKt.mapCapacity(objArr.length));
        kotlin.collections.ArraysKt.toCollection(objArr, hashSet);
        return hashSet;
    }

    /**
     * Only a ContinuationBase can supply an intercepted continuation. When the object is some
     * other type, or intercepted returns null, the original is returned.
     */
    public static Continuation2 interceptedOrSelf(Continuation2 continuation2) {
        Continuation2 intercepted;
        Objects2.checkParameterNotNull(continuation2, "<this>");
        ContinuationBase continuationBase = continuation2 instanceof ContinuationBase ? (ContinuationBase) continuation2 : null;
        return (continuationBase == null || (intercepted = continuationBase.intercepted()) == null) ? continuation2 : intercepted;
    }

    /**
     * Anything that is not a BaseCallback fails. Otherwise ArityFunction reports its own arity,
     * and for other types the first matching interface in this chain decides. An object
     * implementing several interfaces is judged by the earliest one. No match gives -1, which
     * never equals a requested arity.
     */
    public static boolean isFunctionOfArity(int i, Object obj) {
        if (!(obj instanceof BaseCallback)) {
            return false;
        }
        int arity;
        if (obj instanceof ArityFunction) {
            arity = ((ArityFunction) obj).getArity();
        } else if (obj instanceof Supplier2) {
            arity = 0;
        } else if (obj instanceof ActionFunction) {
            arity = 1;
        } else if (obj instanceof BinaryOperation) {
            arity = 2;
        } else if (obj instanceof kotlin.jvm.functions.Function3) {
            arity = 3;
        } else if (obj instanceof FourArgFunction) {
            arity = 4;
        } else if (obj instanceof kotlin.jvm.functions.Function6) {
            arity = 6;
        } else {
            arity = -1;
        }
        return arity == i;
    }

    /**
     * Returns false unless BuildVersion.isHuawei() is true. It then reads the OS brand
     * reflectively from the vendor BuildEx class and compares it, ignoring case, with "Harmony".
     * Any failure gives false.
     */
    public static boolean isHarmonyOs() {
        if (!BuildVersion.isHuawei()) {
            return false;
        }
        try {
            Class<?> cls = Class.forName("com.huawei.system.BuildEx");
            return "Harmony".equalsIgnoreCase(String.valueOf(cls.getMethod("getOsBrand", new Class[0]).invoke(cls, new Object[0])));
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    public static boolean isMiui() {
        // True when getSystemProperty returns a non-empty value for the UI version-name property.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * The first reflective read decides the default for the second: when ro.miui.cts equals "1",
     * the default is false, and otherwise it is true. persist.sys.miui_optimization is then read
     * as a boolean with that default. Any reflection failure returns true.
     */
    public static boolean isMiuiOptimized() {
        boolean z10 = true;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getMethod("get", String.class, String.class);
            Object[] objArr = new Object[2];
            objArr[0] = "ro.miui.cts";
            objArr[1] = "";
            return Boolean.parseBoolean(String.valueOf(cls.getMethod("getBoolean", String.class, Boolean.TYPE).invoke(cls, "persist.sys.miui_optimization", Boolean.valueOf(!"1".equals(String.valueOf(method.invoke(cls, objArr)))))));
        } catch (ClassNotFoundException e10) {
            e10.printStackTrace();
            return z10;
        } catch (InvocationTargetException e11) {
            e11.printStackTrace();
            return z10;
        } catch (NoSuchMethodException e12) {
            e12.printStackTrace();
            return z10;
        } catch (IllegalAccessException e13) {
            e13.printStackTrace();
            return z10;
        }
    }

    public static TypedAnimatableValue readDefaultKeyframes(JsonReader jsonReader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        return new TypedAnimatableValue(KeyframeListParser.parse(jsonReader, composition, 1.0f, TypedAdapter.TYPE_0), 0);
    }

    public static TypedAnimatableValue readScaledKeyframes(JsonReader jsonReader, com.airbnb.lottie.LottieComposition composition, boolean z10) throws IOException {
        // The values are scaled by screen density only when z10 is true. Otherwise they parse at
        // scale 1.0, as in readDefaultKeyframes.
        return new TypedAnimatableValue(KeyframeListParser.parse(jsonReader, composition, z10 ? PathUtils.getDensity() : 1.0f, TypedAdapter.SCALED_PARSER), 0);
    }

    public static TypedAnimatableValue readShapeKeyframes(JsonReader jsonReader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        return new TypedAnimatableValue(KeyframeListParser.parse(jsonReader, composition, 1.0f, ShapeDataParser.INSTANCE), 2);
    }

    public static TypedAnimatableValue readRotationKeyframes(JsonReader jsonReader, com.airbnb.lottie.LottieComposition composition) throws IOException {
        // Unlike the other readers, this one always scales by screen density.
        return new TypedAnimatableValue(KeyframeListParser.parse(jsonReader, composition, PathUtils.getDensity(), TypedAdapter.TYPE_2), 3);
    }

    /**
     * The result holds all of set first and then the new elements of set2, in iteration order. Its
     * capacity is sized for both sizes added together, so merging does not resize.
     */
    public static LinkedHashSet plusElements(Set set, Set set2) {
        Objects2.checkParameterNotNull(set, "<this>");
        Objects2.checkParameterNotNull(set2, "elements");
        LinkedHashSet linkedHashSet = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(set.size() + Integer.valueOf(set2.size()).intValue()));
        linkedHashSet.addAll(set);
        CollectionHelpers.addAll(set2, linkedHashSet);
        return linkedHashSet;
    }

    public static int roundToInt(double d10) {
        if (!Double.isNaN(d10)) {
            // Values above the int range clamp to Integer.MAX_VALUE and values below it to
            // Integer.MIN_VALUE: 3.0E9 gives 2147483647. Math.round rounds halves up, so 2.5 gives
            // 3 and -2.5 gives -2.
            return d10 > 2.147483647E9d ? Integer.MAX_VALUE : d10 < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(d10);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    public static int roundFloatToInt(float f10) {
        if (!Float.isNaN(f10)) {
            // Math.round(float) already saturates at the int bounds. Only NaN is rejected.
            return Math.round(f10);
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    public static Set singletonSet(Object obj) {
        // Collections.singleton returns an immutable one-element set.
        Set<Object> singleton = Collections.singleton(obj);
        Objects2.checkExpressionNotNull(singleton, "singleton(...)");
        return singleton;
    }
}
