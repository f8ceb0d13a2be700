/*
 * Static helpers with no shared state. They map codes to fixed key names, build strings from
 * labels and numbers, size a protobuf field, and bridge into an ad SDK and Android layouts. The
 * StringBuilder variants append in the exact order of their arguments. Where they return a String,
 * it is the whole builder content, including anything the builder held before.
 */
package map.mobile.number.caller.id.blocker;

import android.widget.RelativeLayout;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public abstract class Strings {
    /**
     * The code is first mapped to an index: index 0 gives one key name, 1 gives the other, and any
     * other index throws EnumBase(4). featureKeyConstant below follows the same mapping.
     */
    public static final String featureKeyName(int i) {
        int idx = PriceFormatter.toIndex(i);
        if (idx != 0) {
            if (idx != 1) {
                throw new EnumBase(4);
            }
            return "app_event_pred";
        }
        return "integrity_detect";
    }

    public static final String featureKeyConstant(int i) {
        int idx = PriceFormatter.toIndex(i);
        if (idx != 0) {
            if (idx != 1) {
                throw new EnumBase(4);
            }
            return "MTML_APP_EVENT_PRED";
        }
        return "MTML_INTEGRITY_DETECT";
    }

    /**
     * Codes 1 to 3 give false, 4 and 5 give true, and any other value throws a
     * NullPointerException through throw null.
     */
    public static boolean isUnsetType(int i) {
        switch (i) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return true;
            default:
                throw null;
        }
    }

    public static int dpToPx(float f) {
        return com.mbridge.msdk.foundation.tools.v0.a(com.mbridge.msdk.foundation.controller.c.n().d(), f);
    }

    public static int computeUInt32SizeWithExtras(int i, int i2, int i3, int i4) {
        // Adds the varint size of i, which is 1 to 5 bytes, to three sizes already computed. For
        // example, i = 300 needs 2 bytes, so (300, 1, 2, 3) gives 8.
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    public static com.mbridge.msdk.foundation.same.report.l buildReport(String str) {
        return new com.mbridge.msdk.foundation.same.report.l.b(str).a();
    }

    public static String concatInt(int i, String str) {
        // The int goes after the prefix string: (7, "id") gives "id7".
        return new StringBuilder(str).append(i).toString();
    }

    public static String concatIntWithSuffix(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String concatLong(long j, String str) {
        return new StringBuilder(str).append(j).toString();
    }

    /**
     * Appends to the caller's builder, so the returned string includes any text the builder
     * already held.
     */
    public static String buildLongAndString(long j, String str, StringBuilder sb) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String buildWithExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        // Appends the view together with its adapter, layout manager and context, each through its
        // toString.
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    public static String concat(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String buildLabeledIntPair(StringBuilder sb, int i, String str, int i2, String str2) {
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        return sb.toString();
    }

    public static String buildLabeledInt(StringBuilder sb, String str, int i) {
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }

    public static String buildLabeledIntWithSuffix(StringBuilder sb, String str, int i, String str2) {
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder newBuilderWithIntPair(int i, int i2, String str, String str2, String str3) {
        // Returns the builder rather than a String, so the caller can keep appending: (1, 2, "a",
        // "b", "c") gives a1b2c.
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static StringBuilder newBuilderOfThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    public static HashMap singleEntryMap(String str, String str2) {
        HashMap hashMap = new HashMap<>();
        hashMap.put(str, str2);
        return hashMap;
    }

    /**
     * Throws ClassCastException for any non-null value and returns normally only for null.
     */
    public static void checkNullCast(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static void addRuleForIdSuffix(String str, int i, RelativeLayout.LayoutParams layoutParams, int i2) {
        // The rule's anchor id is the hash of the string from index i onward, so ("@+id/x", 5,
        // ...) anchors to "x".hashCode(). substring throws if i is past the end of the string.
        layoutParams.addRule(i2, str.substring(i).hashCode());
    }

    public static void appendIntPairWithLabels(StringBuilder sb, int i, String str, int i2, String str2) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }

    public static void appendLabeledIntPair(StringBuilder sb, String str, int i, String str2, int i2) {
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
    }

    public static void appendLabeledLong(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
    }

    public static String countryCodeSourceName(int i) {
        switch (i) {
            case 1:
                return "FROM_NUMBER_WITH_PLUS_SIGN";
            case 2:
                return "FROM_NUMBER_WITH_IDD";
            case 3:
                return "FROM_NUMBER_WITHOUT_PLUS_SIGN";
            case 4:
                return "FROM_DEFAULT_COUNTRY";
            case 5:
                return "UNSPECIFIED";
            default:
                // Codes outside 1 to 5 return the four-letter text "null", not a null reference.
                return "null";
        }
    }
}
