/*
 * Thin static wrappers around platform calls: one lets an activity show over the lock screen, one
 * builds a DelegateLastClassLoader from a path string and a parent, and one builds an
 * InMemoryDexClassLoader from dex byte buffers. noop does nothing.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class ClassLoaderUtils {
    public static void noop() {
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static DelegateLastClassLoader createDelegateLoader(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static InMemoryDexClassLoader createInMemoryLoader(ByteBuffer[] byteBufferArr, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBufferArr, classLoader);
    }
}
