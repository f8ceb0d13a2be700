/*
 * Styles the status and navigation bars, with workarounds for several ROMs and device models. A
 * static initializer reads the MIUI version name and build display id from build.prop below API
 * 26, and through reflection on android.os.SystemProperties for anything still missing.
 * applyDarkModeStrategy tries MIUI extra flags, then Meizu layout fields, then the standard
 * light-status-bar flag, and stores the first that works in darkModeStrategy so later calls reuse
 * it. applyStatusBarStyle makes the bar transparent or translucent and sets the cutout mode, while
 * applyNavigationBarStyle whitens the navigation bar.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

public abstract class StatusBarUtils {
    /**
     * Compared with Build.BOARD by exact, case-sensitive match, which is why both cases are
     * listed.
     */
    public static final String[] flymeBoards = {"m9", "M9", "mx", "MX"};
    /**
     * Lowercased once at class load, so the "essential" check needs no case handling.
     */
    public static final String brand = Build.BRAND.toLowerCase();
    /**
     * Lowercased, or null when neither build.prop nor SystemProperties supplies it; compared
     * against strings such as "v9".
     */
    public static final String miuiVersionName;
    /**
     * Lowercased like miuiVersionName and null on failure; searched for "flyme".
     */
    public static final String displayId;
    // 0 = not detected yet, 1 = MIUI extra flags, 2 = Meizu flags, 3 = system UI flags
    public static int darkModeStrategy;

    // Reads the ROM identifiers from build.prop (before Android 8) or from SystemProperties
    static {
        Properties properties = new Properties();
        // From API 26 build.prop is not read, so properties stays empty and every lookup falls
        // through to SystemProperties.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                properties.load(fileInputStream);
            } catch (Exception e) {
                // A read failure is only logged, and the empty properties send both lookups to
                // reflection.
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        String miuiVersion = null;
        String display = null;
        try {
            // If the class or its get method cannot be found, the outer catch leaves both values
            // null.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method method = systemPropertiesClass.getDeclaredMethod("get", String.class);
            String property = properties.getProperty("ro.miui.ui.version.name");
            if (property == null) {
                try {
                    // The get method is static, so invoke gets a null receiver; any failure keeps
                    // the value null.
                    property = (String) method.invoke(null, "ro.miui.ui.version.name");
                } catch (Exception ignored) {
                }
            }
            miuiVersion = property != null ? property.toLowerCase() : property;
            String displayProperty = properties.getProperty("ro.build.display.id");
            if (displayProperty == null) {
                try {
                    displayProperty = (String) method.invoke(null, "ro.build.display.id");
                } catch (Exception ignored) {
                }
            }
            display = displayProperty != null ? displayProperty.toLowerCase() : displayProperty;
        } catch (Exception e) {
            e.printStackTrace();
        }
        miuiVersionName = miuiVersion;
        displayId = display;
        darkModeStrategy = 0;
    }

    // Requests dark status bar icons while keeping the layout flags that are already set
    public static void setLightStatusBar(Window window) {
        // Starts from 8192 (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) and keeps 1024, 4, 2, 4096 and 512
        // only if they are already set, so any other flag is dropped. Example: current flags 1280
        // (1024|256) give 9216, losing 256.
        window.getDecorView().setSystemUiVisibility(addFlagIfSet(window, addFlagIfSet(window, addFlagIfSet(window, addFlagIfSet(window, addFlagIfSet(window, addFlagIfSet(window, 8192, 1024), 4), 2), 4096), 1024), 512));
        // MIUI v9 also gets its extra flag on top of the standard one.
        if ("v9".equals(miuiVersionName)) {
            setMiuiLightStatusBar(window);
        }
    }

    public static boolean setMeizuLightStatusBar(Window window) {
        if (window != null) {
            // The standard flags are set first, so they stay applied even when the Meizu fields
            // are absent and false is returned.
            setLightStatusBar(window);
            try {
                WindowManager.LayoutParams attributes = window.getAttributes();
                Field declaredField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field declaredField2 = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                declaredField.setAccessible(true);
                declaredField2.setAccessible(true);
                // ORs the static dark-icon constant into the window's meizuFlags; on ROMs without
                // these fields getDeclaredField throws and the method returns false.
                declaredField2.setInt(attributes, declaredField.getInt(null) | declaredField2.getInt(attributes));
                window.setAttributes(attributes);
                return true;
            } catch (Exception ignored) {
                return false;
            }
        }
        return false;
    }

    public static boolean setMiuiLightStatusBar(Window window) {
        if (window != null) {
            Class<?> windowClass = window.getClass();
            try {
                Class<?> layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                // The field is static, so the object passed to getInt is ignored.
                int i = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                Class<?>[] parameterTypes = {Integer.TYPE, Integer.TYPE};
                // The flag value is passed as both arguments; a missing class, field or method
                // lands in the catch and yields false.
                windowClass.getMethod("setExtraFlags", parameterTypes).invoke(window, Integer.valueOf(i), Integer.valueOf(i));
                return true;
            } catch (Exception ignored) {
                return false;
            }
        }
        return false;
    }

    public static int addFlagIfSet(Window window, int i, int i2) {
        // Adds i2 to i only when every bit of i2 is set in the current flags. Example: visibility
        // 1536 with i 8192 and i2 1024 gives 9216, while visibility 512 gives 8192.
        return (window.getDecorView().getSystemUiVisibility() & i2) == i2 ? i | i2 : i;
    }

    public static void makeStatusBarTransparent(BaseActivity baseActivity) {
        Window window = baseActivity.getWindow();
        // The translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // (Integer.MIN_VALUE) added so that setStatusBarColor takes effect; -1 is opaque white.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(-1);
    }

    public static void applyDarkModeStrategy(Activity activity) {
        if (activity == null) {
            return;
        }
        String model = Build.MODEL;
        // The ZTE C2016 gets no icon change at all, while a null model is handled like any other
        // device.
        if (model == null || !model.toLowerCase().contains("zte c2016")) {
            int strategy = darkModeStrategy;
            // The first call probes MIUI v5 to v8 extra flags, then Meizu fields, then the
            // standard flags as a fallback that always counts as success.
            if (strategy == 0) {
                if (("v5".equals(miuiVersionName) || "v6".equals(miuiVersionName) || "v7".equals(miuiVersionName) || "v8".equals(miuiVersionName)) && setMiuiLightStatusBar(activity.getWindow())) {
                    darkModeStrategy = 1;
                    return;
                }
                if (setMeizuLightStatusBar(activity.getWindow())) {
                    darkModeStrategy = 2;
                    return;
                }
                setLightStatusBar(activity.getWindow());
                darkModeStrategy = 3;
                return;
            }
            // Later calls reapply the cached choice without probing; strategy 2 also resets the
            // standard flags, because setMeizuLightStatusBar calls setLightStatusBar.
            if (strategy == 1) {
                setMiuiLightStatusBar(activity.getWindow());
            } else if (strategy == 2) {
                setMeizuLightStatusBar(activity.getWindow());
            } else if (strategy == 3) {
                setLightStatusBar(activity.getWindow());
            }
        }
    }

    /**
     * Gives the navigation bar the page's white background, with dark buttons where the platform
     * allows it (API 26 and up).
     */
    public static void applyNavigationBarStyle(Activity activity) {
        Window window = activity.getWindow();
        // -1 is opaque white as an ARGB colour int.
        window.setNavigationBarColor(-1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    public static void applyStatusBarStyle(Activity activity) {
        Window window = activity.getWindow();
        int i = Build.VERSION.SDK_INT;
        // Essential devices below API 26 are left entirely untouched.
        if (brand.contains("essential") && i < 26) {
            return;
        }
        // Cutout insets exist only from API 28 and only once the decor view is attached, so an
        // unattached view defers the check to a DisplayCutoutListener.
        if (i >= 28) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                if (ViewCompat.isAttachedToWindow(decorView)) {
                    if (decorView.getRootWindowInsets() != null && decorView.getRootWindowInsets().getDisplayCutout() != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        DisplayCompat.setCutoutModeShortEdges(attributes);
                        window.setAttributes(attributes);
                    }
                } else {
                    decorView.addOnAttachStateChangeListener(new DisplayCutoutListener(window));
                }
            }
        }
        String board = Build.BOARD;
        boolean isFlymeBoard = false;
        if (board != null) {
            String[] boards = flymeBoards;
            int index = 0;
            while (true) {
                if (index >= boards.length) {
                    break;
                }
                // Exact match, so a board such as "m9x" does not count.
                if (board.equals(boards[index])) {
                    isFlymeBoard = true;
                    break;
                }
                index++;
            }
        }
        // Flyme devices get a translucent status bar instead of a transparent one
        if (isFlymeBoard || (!TextUtils.isEmpty(displayId) && displayId.contains("flyme"))) {
            // Returning here skips the system UI flags and the colour setup below.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }
        // These flags let content draw under the status bar; the call replaces any earlier ones.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        String model = Build.MODEL;
        // ZUK Z1 and ZTE C2016 get 1073741824 (0x40000000), black at alpha 64, instead of full
        // transparency.
        if ((model != null && model.toLowerCase().contains("zuk z1")) || (model != null && model.toLowerCase().contains("zte c2016"))) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(1073741824);
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(Integer.MIN_VALUE);
        // All other devices get a fully transparent bar (colour 0) over content laid out by the
        // flags above.
        window.setStatusBarColor(0);
    }
}
