package map.mobile.number.caller.id.blocker;

/**
 * Resource ids for the launcher icons; ic_launcher is assigned in the static block.
 */
public abstract class LauncherIcons {
    public static final int ic_launcher;
    public static final int ic_launcher_round = 2131558419;

    static {
        ic_launcher = 2131558416;
    }
}
