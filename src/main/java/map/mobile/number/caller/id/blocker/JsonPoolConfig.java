/*
 * Holds a shared ArrayDeque and a pool size that is read once, at class load, from the
 * kotlinx.serialization.json.pool.size system property.
 */
package map.mobile.number.caller.id.blocker;

public final class JsonPoolConfig {

    public static final JsonPoolConfig INSTANCE = new JsonPoolConfig();

    public static final kotlin.collections.ArrayDeque defaultJsonConfig = new kotlin.collections.ArrayDeque();

    public static final int poolSize;

    public static int instanceCount;

    // Pool size comes from a system property; falls back to 1048576 when missing or not a number.
    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            Objects2.checkExpressionNotNull(property, "getProperty(\"kotlinx.ser\u2026lization.json.pool.size\")");
            result = kotlin.text.StringsKt.toIntOrNull(property);
        } catch (Throwable e) {
            result = new FailedResult(e);
        }
        // Any Throwable from reading or parsing becomes a FailedResult and is treated like a
        // non-number. Only null triggers the default, so a zero or negative number is kept as is.
        Integer size = (Integer) (result instanceof FailedResult ? null : result);
        poolSize = size != null ? size.intValue() : 1048576;
    }
}
