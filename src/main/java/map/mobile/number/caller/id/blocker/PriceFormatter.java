package map.mobile.number.caller.id.blocker;

import java.lang.annotation.Annotation;
import java.util.Currency;
import java.util.HashMap;

/** Formats plan prices, plus the string-building and enum-ordinal helpers the code shares. */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** The currency's symbol before the price, "USD" and "4.99" giving "$4.99"; an unknown code stays as it is. */
    public static String format(String currencyCode, String price) {
        String symbol = currencyCode == null ? "" : currencyCode;
        try {
            symbol = Currency.getInstance(currencyCode).getSymbol();
        } catch (RuntimeException e) {
            // not an ISO 4217 code: keep it as given
        }
        return symbol + price;
    }

    public static String formatPrice(String currencyCode, String price) {
        return format(currencyCode, price);
    }

    public static StringBuilder builderOf(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static StringBuilder newBuilder(Object... parts) {
        return builderOf(parts);
    }

    public static StringBuilder toBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(Object... parts) {
        return builderOf(parts).toString();
    }

    public static String concat(StringBuilder sb, Object... parts) {
        return appendAll(sb, parts);
    }

    public static String joinPath(String first, String second) {
        return first + second;
    }

    /** Appends parts to sb and returns the whole text. */
    public static String appendAll(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String buildKey(StringBuilder sb, String prefix, String key) {
        return appendAll(sb, prefix, key);
    }

    public static String wrap(StringBuilder sb, String text, char end) {
        return sb.append(text).append(end).toString();
    }

    public static String appendPart(StringBuilder sb, String text, char end) {
        return sb.append(text).append(end).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** A one-entry map from an annotation type to the annotation. */
    public static HashMap<Class<?>, Annotation> mapOf(Class<?> type, Annotation annotation) {
        HashMap<Class<?>, Annotation> map = new HashMap<>();
        map.put(type, annotation);
        return map;
    }

    public static HashMap<Class<?>, Annotation> createEncoderMap(Class<?> type, Annotation annotation) {
        return mapOf(type, annotation);
    }

    /** The ordinal of an enum stored as ordinal + 1 (0 stands for null). */
    public static int toIndex(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return toIndex(value);
    }

    public static int getMergeMode(int mode) {
        return toIndex(mode);
    }
}
