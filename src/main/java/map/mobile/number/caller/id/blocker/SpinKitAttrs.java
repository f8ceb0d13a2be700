/*
 * Holds three integer attribute resource ids; the two with literal initializers are compile-time
 * constants inlined where used.
 */
package map.mobile.number.caller.id.blocker;

public abstract class SpinKitAttrs {
    public static final int SpinKitViewStyle;
    public static final int SpinKit_Color = 2130903043;
    public static final int SpinKit_Style = 2130903044;

    static {
        SpinKitViewStyle = 2130903042;
    }
}
