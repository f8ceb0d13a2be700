/*
 * Records once, when the class loads, whether java.lang.ClassValue can be loaded; a Throwable from
 * the lookup becomes a failure result and sets hasClassValue to false.
 */
package map.mobile.number.caller.id.blocker;

public abstract class ClassValueSupport {
    public static final boolean hasClassValue;

    static {
        Object result;
        try {
            result = Class.forName("java.lang.ClassValue");
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        hasClassValue = !(result instanceof kotlin.Result.Failure);
    }
}
