/*
 * Layout resource ids for tab variants. layout_tab is set in the static block, so unlike the
 * others it is not a compile-time constant inlined into callers.
 */
package map.mobile.number.caller.id.blocker;

public abstract class TabLayoutResources {
    public static final int layout_tab;

    public static final int layout_tab_bottom = 2131493001;

    public static final int layout_tab_left = 2131493002;

    public static final int layout_tab_right = 2131493003;

    public static final int layout_tab_segment = 2131493004;

    public static final int layout_tab_top = 2131493005;

    static {
        layout_tab = 2131493000;
    }
}
