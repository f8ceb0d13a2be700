/*
 * Holds shared string constants for the ad and lookup code: tags, unit ids and keys with test
 * counterparts, event and label names, and two numbered series of config names. The class only
 * groups them, and the private constructor keeps it from being instantiated.
 */
package map.mobile.number.caller.id.blocker;

/**
 * Hidden ad and lookup strings (tags, unit keys, config names, event names). Their text is not in
 * this tree, so each holds what StringDecoder yields for them: the empty string.
 */
public final class AdConstants {
    /**
     * Each field is a static final String set from a literal, so it is a compile-time constant
     * that the compiler copies into every class that reads it; a changed value only reaches those
     * classes when they are rebuilt too.
     */
    public static final String DEFAULT = "";
    public static final String nativeType = "";
    public static final String EVENT_NAME = "";
    public static final String NAME_DEFAULT = "";
    public static final String NAME_WITH_EXTRAS = "";
    public static final String LABEL_DEFAULT = "";
    public static final String LABEL_WITH_EXTRAS = "";
    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_LABEL = "";
    public static final String primaryTag = "";
    public static final String secondaryTag = "";
    public static final String defaultKey = "";
    public static final String defaultFallbackKey = "";
    public static final String overrideKey = "";
    public static final String overrideFallbackKey = "";
    public static final String APP_OPEN_ID = "";
    public static final String APP_OPEN_KEY = "";
    public static final String BANNER_ID = "";
    public static final String BANNER_KEY = "";
    /**
     * The four test app-open and banner entries mirror the four entries above, one for each.
     */
    public static final String TEST_APP_OPEN_ID = "";
    public static final String TEST_APP_OPEN_KEY = "";
    public static final String TEST_BANNER_ID = "";
    public static final String TEST_BANNER_KEY = "";
    /**
     * TARGET_CONFIG and RANGE_CONFIG each run from 1 to 11.
     */
    public static final String TARGET_CONFIG_1 = "";
    public static final String TARGET_CONFIG_2 = "";
    public static final String TARGET_CONFIG_3 = "";
    public static final String TARGET_CONFIG_4 = "";
    public static final String TARGET_CONFIG_5 = "";
    public static final String TARGET_CONFIG_6 = "";
    public static final String TARGET_CONFIG_7 = "";
    public static final String TARGET_CONFIG_8 = "";
    public static final String TARGET_CONFIG_9 = "";
    public static final String TARGET_CONFIG_10 = "";
    public static final String TARGET_CONFIG_11 = "";
    public static final String RANGE_CONFIG_1 = "";
    public static final String RANGE_CONFIG_2 = "";
    public static final String RANGE_CONFIG_3 = "";
    public static final String RANGE_CONFIG_4 = "";
    public static final String RANGE_CONFIG_5 = "";
    public static final String RANGE_CONFIG_6 = "";
    public static final String RANGE_CONFIG_7 = "";
    public static final String RANGE_CONFIG_8 = "";
    public static final String RANGE_CONFIG_9 = "";
    public static final String RANGE_CONFIG_10 = "";
    public static final String RANGE_CONFIG_11 = "";

    private AdConstants() {
    }
}
