package map.mobile.number.caller.id.blocker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Reads the platform's window list (WindowManagerGlobal's views and their layout params) by reflection. */
public final class ReflectionBridge {
    public static final ReflectionBridge instance = new ReflectionBridge();

    private ReflectionBridge() {
    }

    /** The layout params of every window, in the order of the views list; empty when unreadable. */
    public List fetchListFromField() {
        return readList("mParams");
    }

    /** The root view of every window; empty when unreadable. */
    public List fetchListFromSecondField() {
        return readList("mViews");
    }

    private static List readList(String fieldName) {
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object global = globalClass.getMethod("getInstance").invoke(null);
            Field field = globalClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(global);
            if (value instanceof List) {
                return new ArrayList((List) value);
            }
            if (value instanceof Object[]) {
                return new ArrayList(java.util.Arrays.asList((Object[]) value));
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // not readable on this platform: no windows known
        }
        return new ArrayList();
    }
}
