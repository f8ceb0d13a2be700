package map.mobile.number.caller.id.blocker;

import java.lang.reflect.Method;

/** Throwable.addSuppressed looked up by reflection, for runtimes whose Throwable is older than API 19. */
public final class SuppressedAccess {
    public static final Method addSuppressedMethod = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
