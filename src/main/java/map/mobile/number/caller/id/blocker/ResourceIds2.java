/*
 * Declares int constants, one per name, with no methods or state. Being abstract, the class itself
 * cannot be created with new. Each value is a compile-time constant, so javac copies it into every
 * class that reads it. A changed value reaches those callers only after they are recompiled.
 * Because they are constant expressions, these names can also serve as case labels in a switch.
 */
package map.mobile.number.caller.id.blocker;

/**
 * Value order follows name order. Sorting the names by character code (uppercase first, and
 * action0 before action_bar) gives the same sequence as sorting the values, and no two values are
 * equal.
 */
public abstract class ResourceIds2 {

    /**
     * This is the smallest value here. wrap_content at the end holds the largest, 2131297652, a
     * span of 1396.
     */
    public static final int ALT = 2131296256;

    public static final int CTRL = 2131296266;

    public static final int FUNCTION = 2131296271;

    public static final int META = 2131296275;

    public static final int SHIFT = 2131296287;

    public static final int SYM = 2131296291;

    /**
     * The values are not contiguous. SYM is 2131296291 and action0 is 2131296333, a gap of 42, so
     * no constant can be derived from another by adding a fixed offset.
     */
    public static final int action0 = 2131296333;

    /**
     * From action_bar to activity_chooser_view_content the values step by exactly one, from
     * 2131296337 to 2131296355, so no value inside that range is left over.
     */
    public static final int action_bar = 2131296337;

    public static final int action_bar_activity_content = 2131296338;

    public static final int action_bar_container = 2131296339;

    public static final int action_bar_root = 2131296340;

    public static final int action_bar_spinner = 2131296341;

    public static final int action_bar_subtitle = 2131296342;

    public static final int action_bar_title = 2131296343;

    public static final int action_container = 2131296344;

    public static final int action_context_bar = 2131296345;

    public static final int action_divider = 2131296346;

    public static final int action_image = 2131296347;

    public static final int action_menu_divider = 2131296348;

    public static final int action_menu_presenter = 2131296349;

    public static final int action_mode_bar = 2131296350;

    public static final int action_mode_bar_stub = 2131296351;

    public static final int action_mode_close_button = 2131296352;

    public static final int action_text = 2131296353;

    public static final int actions = 2131296354;

    public static final int activity_chooser_view_content = 2131296355;

    public static final int add = 2131296365;

    public static final int alertTitle = 2131296368;

    public static final int always = 2131296372;

    public static final int async = 2131296381;

    public static final int beginning = 2131296402;

    public static final int blocking = 2131296412;

    public static final int bottom = 2131296413;

    public static final int buttonPanel = 2131296468;

    public static final int cancel_action = 2131296474;

    public static final int center = 2131296478;

    public static final int checkbox = 2131296486;

    public static final int chronometer = 2131296493;

    public static final int circular = 2131296495;

    public static final int collapseActionView = 2131296541;

    public static final int contentPanel = 2131296548;

    public static final int custom = 2131296555;

    public static final int customPanel = 2131296556;

    public static final int decor_content_parent = 2131296563;

    public static final int default_activity_button = 2131296564;

    public static final int disableHome = 2131296575;

    public static final int dynamic = 2131296592;

    public static final int edit_query = 2131296597;

    public static final int end = 2131296602;

    public static final int end_padder = 2131296607;

    public static final int expand_activities_button = 2131296617;

    public static final int expanded_menu = 2131296619;

    public static final int forever = 2131296636;

    public static final int home = 2131296669;

    public static final int homeAsUp = 2131296670;

    public static final int horizontal = 2131296672;

    public static final int icon = 2131296676;

    public static final int icon_group = 2131296677;

    public static final int ifRoom = 2131296679;

    public static final int image = 2131296682;

    public static final int info = 2131296690;

    public static final int italic = 2131296693;

    public static final int item_touch_helper_previous_elevation = 2131296696;

    /**
     * line1 and line3 hold adjacent values, 2131296845 and 2131296846, and no line2 is declared
     * between them.
     */
    public static final int line1 = 2131296845;

    public static final int line3 = 2131296846;

    public static final int listMode = 2131296848;

    public static final int list_item = 2131296849;

    /**
     * The widest gap in this class, 243, lies between list_item at 2131296849 and this constant at
     * 2131297092.
     */
    public static final int md_buttonDefaultNegative = 2131297092;

    public static final int md_buttonDefaultNeutral = 2131297093;

    public static final int md_buttonDefaultPositive = 2131297094;

    /**
     * The md_ names span 2131297092 to 2131297123 but are not contiguous: md_buttonDefaultPositive
     * is 2131297094 and md_content is 2131297109, a gap of 15.
     */
    public static final int md_content = 2131297109;

    public static final int md_contentListViewFrame = 2131297110;

    public static final int md_contentRecyclerView = 2131297111;

    public static final int md_contentScrollView = 2131297112;

    public static final int md_control = 2131297113;

    public static final int md_customViewFrame = 2131297114;

    public static final int md_icon = 2131297117;

    public static final int md_label = 2131297118;

    public static final int md_minMax = 2131297119;

    public static final int md_promptCheckbox = 2131297120;

    public static final int md_root = 2131297121;

    public static final int md_title = 2131297122;

    public static final int md_titleFrame = 2131297123;

    public static final int media_actions = 2131297126;

    public static final int message = 2131297127;

    public static final int middle = 2131297128;

    public static final int multiply = 2131297160;

    public static final int never = 2131297175;

    public static final int none = 2131297180;

    public static final int normal = 2131297181;

    public static final int notification_background = 2131297183;

    public static final int notification_main_column = 2131297184;

    public static final int notification_main_column_container = 2131297185;

    public static final int parentPanel = 2131297205;

    public static final int progress_circular = 2131297225;

    public static final int progress_horizontal = 2131297226;

    public static final int radio = 2131297228;

    public static final int right_icon = 2131297241;

    public static final int right_side = 2131297242;

    public static final int screen = 2131297290;

    public static final int scrollIndicatorDown = 2131297292;

    public static final int scrollIndicatorUp = 2131297293;

    public static final int scrollView = 2131297294;

    public static final int search_badge = 2131297296;

    public static final int search_bar = 2131297297;

    /**
     * From here to search_voice_btn at 2131297306 the values step by one. search_bar sits at
     * 2131297297, and 2131297298 is not declared here.
     */
    public static final int search_button = 2131297299;

    public static final int search_close_btn = 2131297300;

    public static final int search_edit_frame = 2131297301;

    public static final int search_go_btn = 2131297302;

    public static final int search_mag_icon = 2131297303;

    public static final int search_plate = 2131297304;

    public static final int search_src_text = 2131297305;

    public static final int search_voice_btn = 2131297306;

    public static final int select_dialog_listview = 2131297309;

    public static final int shortcut = 2131297314;

    public static final int showCustom = 2131297315;

    public static final int showHome = 2131297316;

    public static final int showTitle = 2131297317;

    public static final int spacer = 2131297342;

    public static final int split_action_bar = 2131297346;

    public static final int src_atop = 2131297351;

    public static final int src_in = 2131297352;

    public static final int src_over = 2131297353;

    public static final int start = 2131297355;

    public static final int status_bar_latest_event_content = 2131297363;

    public static final int submenuarrow = 2131297367;

    public static final int submit_area = 2131297368;

    public static final int tabMode = 2131297376;

    public static final int tag_transition_group = 2131297386;

    public static final int text = 2131297395;

    public static final int text2 = 2131297396;

    public static final int textSpacerNoButtons = 2131297398;

    public static final int textSpacerNoTitle = 2131297399;

    public static final int time = 2131297411;

    public static final int title = 2131297412;

    public static final int titleDividerNoCustom = 2131297416;

    public static final int title_template = 2131297419;

    public static final int top = 2131297421;

    public static final int topPanel = 2131297423;

    /**
     * topPanel at 2131297423 and uniform at 2131297608 differ by 185, the second widest gap here.
     */
    public static final int uniform = 2131297608;

    public static final int up = 2131297610;

    public static final int useLogo = 2131297611;

    public static final int withText = 2131297649;

    public static final int wrap_content = 2131297652;
}
