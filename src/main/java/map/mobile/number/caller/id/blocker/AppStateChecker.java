package map.mobile.number.caller.id.blocker;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Static helpers the code reaches through one name: app foreground state, transport log tags,
 * new coroutine mutexes, radix and whitespace checks, and the generated-serializer lookup.
 */
public abstract class AppStateChecker {

    public static Mutex newMutex() {
        return new Mutex();
    }

    /** The transport runtime's log tag: "TRuntime." + tag, cut to 23 characters before API 26. */
    public static String getTag(String tag) {
        String full = "TRuntime." + tag;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && full.length() > 23) {
            return full.substring(0, 23);
        }
        return full;
    }

    /** Logs format with arg at debug level when the tag allows it. */
    public static void logDebug(String tag, String format, Object arg) {
        String logTag = getTag(tag);
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    /** This process's importance (RunningAppProcessInfo), or -1 without a context. */
    public static int getState(Context context) {
        if (context == null) {
            return -1;
        }
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance;
    }

    /** True when this process runs in the foreground. */
    public static boolean isActive(Context context) {
        return getState(context) == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /** True when the app exists and is in the foreground. */
    public static boolean isAppActive(Context app) {
        return app != null && isActive(app);
    }

    public static boolean isReady(Context app) {
        return isAppActive(app);
    }

    /** Returns radix when it is 2..36, else throws IllegalArgumentException. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    public static boolean isWhitespace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /**
     * The serializer a class declares: its Companion's serializer(), or an object's own serializer(); null
     * when it declares none. type is a class reference that knows its Java class (ClassHolder).
     */
    @SuppressWarnings("unchecked")
    public static <T> T lookupSerializer(Object type) {
        if (!(type instanceof ClassHolder)) {
            return null;
        }
        Class cls = ((ClassHolder) type).getJClass();
        try {
            Field companion = cls.getDeclaredField("Companion");
            companion.setAccessible(true);
            Object holder = companion.get(null);
            Method method = holder.getClass().getDeclaredMethod("serializer");
            method.setAccessible(true);
            return (T) method.invoke(holder);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
        try {
            Object instance = cls.getField("INSTANCE").get(null);
            return (T) cls.getDeclaredMethod("serializer").invoke(instance);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
        return null;
    }
}
