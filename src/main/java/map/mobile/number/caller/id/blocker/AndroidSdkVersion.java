/*
 * Reads Build.VERSION.SDK_INT once by reflection when the class initialises; sdkInt is null if
 * that class or field cannot be read.
 */
package map.mobile.number.caller.id.blocker;

public abstract class AndroidSdkVersion {
    public static final Integer sdkInt = getSdkInt();

    private static Integer getSdkInt() {
        Integer fallback = null;
        Integer value;
        try {
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (field instanceof Integer) {
                value = (Integer) field;
            } else {
                value = null;
            }
        } catch (Throwable e) {
            value = null;
        }
        // A non-positive or non-Integer value also gives null.
        return value != null && value.intValue() > 0 ? value : fallback;
    }
}
