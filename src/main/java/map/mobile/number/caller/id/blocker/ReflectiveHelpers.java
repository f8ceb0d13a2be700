/*
 * Static helpers with no shared state: sums that add an SDK-computed int to further ints,
 * two-entry map puts, string building from messages and numbers, bracket characters chosen by
 * kind, checked long-to-int narrowing, and thin wrappers over billing, Play services and other SDK
 * calls. Each method stands alone and returns or logs its result directly.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Bundle;
import android.os.Parcel;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzee;
import com.google.android.gms.internal.ads.zziaw;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.places.zzgf;
import com.google.android.gms.internal.play_billing.zzfx;
import com.google.android.gms.measurement.internal.zzgd;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.HashMap;
import java.util.List;

public abstract class ReflectiveHelpers {
    public static int sumFirstEncoded(int tag, int first, int second, int third) {
        // Adds the int from zzfx.zzy(tag) to the three ints; sums can overflow silently.
        return zzfx.zzy(tag) + first + second + third;
    }

    public static void putPairEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // Values are autoboxed to Integer; an existing key is overwritten, and if both keys are
        // equal the second value wins.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void logTagged(String value, String prefix, String tag) {
        // String.valueOf turns a null value into the text "null" before concatenation.
        zzee.zzc(tag, prefix.concat(String.valueOf(value)));
    }

    public static int sumSecondEncoded(int tag, int first, int second, int third) {
        return zziaw.zzA(tag) + first + second + third;
    }

    public static int sumThirdEncoded(int tag, int first, int second, int third) {
        return zzgf.zzau(tag) + first + second + third;
    }

    /**
     * Kinds 1 and 3 give a brace, 2 and 4 a square bracket; any other kind throws a
     * NullPointerException.
     */
    public static char openBracket(int kind) {
        switch(kind) {
        case 1:
            return '{';
        case 2:
            return '[';
        case 3:
            return '{';
        case 4:
            return '[';
        default:
            throw null;
        }
    }

    /**
     * Matches openBracket kind for kind, so a pair opened with kind 2 closes with ']'.
     */
    public static char closeBracket(int kind) {
        switch(kind) {
        case 1:
            return '}';
        case 2:
            return ']';
        case 3:
            return '}';
        case 4:
            return ']';
        default:
            throw null;
        }
    }

    public static int sumEncodedThree(int tag, int first, int second) {
        return zzfx.zzy(tag) + first + second;
    }

    public static int combineArithmetic(int first, int second, int subtrahend, int third) {
        // Example: first 5, second 3, subtrahend 4, third 1 gives 5.
        return first + second - subtrahend + third;
    }

    public static int lengthPlus(int first, int second, String text) {
        // A null text throws NullPointerException before any addition.
        return text.length() + first + second;
    }

    public static int toIntExact(long value) {
        // The cast keeps the low 32 bits; widening back and comparing catches loss. Example: 5L
        // round-trips to 5, but 2147483648L becomes -2147483648, differs, and throws
        // ArithmeticException.
        int result = (int)value;
        if ((long)result != value) {
            throw new ArithmeticException();
        } else {
            return result;
        }
    }

    public static BillingResult buildBillingResult(int responseCode, String debugMessage) {
        // The builder sets the code and debug message, and build produces the result.
        com.android.billingclient.api.BillingResult.Builder builder = BillingResult.newBuilder();
        builder.setResponseCode(responseCode);
        builder.setDebugMessage(debugMessage);
        return builder.build();
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled after reading, so the caller must not touch it again.
        parcel.recycle();
        return wrapper;
    }

    public static com.mbridge.msdk.foundation.same.image.b getImageCache() {
        return com.mbridge.msdk.foundation.same.image.b.a(com.mbridge.msdk.foundation.controller.c.n().d());
    }

    public static com.mbridge.msdk.setting.g getSettingFromHandle(com.mbridge.msdk.setting.h handle) {
        return handle.d(com.mbridge.msdk.foundation.controller.c.n().b());
    }

    public static Object getListItem(zzbl command, int count, List args, int index) {
        zzh.zzh(command.name(), count, args);
        // zzh.zzh runs with the command name, count and args before the item is fetched; an index
        // outside the list throws from List.get.
        return args.get(index);
    }

    /**
     * Appends to the given builder and returns its whole contents, not just the added part.
     */
    public static String appendLongWith(long value, String prefix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(value);
        return builder.toString();
    }

    public static String appendExceptionMessage(Exception e, StringBuilder builder) {
        // A null message is appended as "null".
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static String concatWithLong(String prefix, long value, String suffix) {
        // Example: prefix "id=", value 7, suffix ";" gives "id=7;".
        return (new StringBuilder(prefix)).append(value).append(suffix).toString();
    }

    public static String numberClassConcat(String suffix, Number number) {
        // Example: an Integer and suffix "!" give "java.lang.Integer!".
        return number.getClass().getName().concat(suffix);
    }

    public static String appendUrl(StringBuilder builder, String url) {
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    public static String appendThrowableMessage(Throwable e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static StringBuilder notifyAndCreateBuilder(Throwable e, com.mbridge.msdk.video.bt.component.a_2 target, Object key, String prefix) {
        // Passes the throwable's message to target.a under the key before creating the builder.
        target.a(key, e.getMessage());
        return new StringBuilder(prefix);
    }

    public static void putPairEntriesAlt(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void putCurrentTime(Bundle bundle, String key) {
        // Stores the clock reading from zzt.zzk() in milliseconds as a long under the key.
        bundle.putLong(key, zzt.zzk().currentTimeMillis());
    }

    public static void logMeasurementEvent(zzgd service, String message) {
        service.zzaA().zzj().zza(message);
    }

    public static void logExceptionDebug(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        // The builder keeps the appended message after logging.
        com.mbridge.msdk.foundation.tools.q0.b(tag, builder.toString());
    }

    public static void logTwoStrings(String first, String second, String tag) {
        com.mbridge.msdk.foundation.tools.q0.a(tag, (new StringBuilder(first)).append(second).toString());
    }

    public static void logThrowable(String tag, StringBuilder builder, Throwable e) {
        builder.append(e.getMessage());
        com.mbridge.msdk.foundation.tools.q0.a(tag, builder.toString());
    }

    public static void appendAndLog(StringBuilder builder, String text, int value, String tag) {
        builder.append(text);
        builder.append(value);
        zzee.zzc(tag, builder.toString());
    }

    public static int sumEncodedTwo(int tag, int first, int second) {
        return zziaw.zzA(tag) + first + second;
    }
}
