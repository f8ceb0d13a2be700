package map.mobile.number.caller.id.blocker;

import android.content.Context;

import java.lang.reflect.Method;

/** Calls a method of a class the store app provides (the billing service stub), found by name at run time. */
public final class BillingReflector {
    public static final BillingReflector INSTANCE = new BillingReflector();

    private BillingReflector() {
    }

    /**
     * Invokes className.methodName on target (null for a static method) with args; null when the
     * class or method is not there.
     */
    public Object invoke(Context context, String className, String methodName, Object target, Object[] args) throws Exception {
        Class<?> cls;
        try {
            cls = context.getClassLoader().loadClass(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
        for (Method method : cls.getDeclaredMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        }
        return null;
    }
}
