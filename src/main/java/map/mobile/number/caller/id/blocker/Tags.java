package map.mobile.number.caller.id.blocker;

/**
 * Default names of the app settings; a configured database must not keep the default name.
 */
public final class Tags {
    public static final String defaultName = "";
}
