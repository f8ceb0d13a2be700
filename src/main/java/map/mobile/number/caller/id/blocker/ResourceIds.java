/*
 * Holds named int constants in one place for other code to reference. All but two are set inline;
 * md_error_label and md_storage_perm_error are blank finals assigned in the static initializer
 * when the class is initialized.
 */
package map.mobile.number.caller.id.blocker;

public abstract class ResourceIds {
    /**
     * A blank final set in a static block is not a constant expression, so, unlike the fields set
     * inline, it cannot serve as a switch case label and is read from this class at run time.
     */
    public static final int md_error_label;
    public static final int new_folder = 2131755466;
    public static final int md_storage_perm_error;
    public static final int status_bar_notification_info_overflow = 2131755650;
    public static final int md_back_label = 2131755395;
    public static final int abc_search_hint = 2131755035;
    public static final int abc_searchview_description_submit = 2131755039;
    public static final int abc_action_menu_overflow_description = 2131755019;
    public static final int abc_searchview_description_voice = 2131755040;
    public static final int abc_action_bar_up_description = 2131755018;
    public static final int abc_activitychooserview_choose_application = 2131755022;
    public static final int abc_capital_on = 2131755024;
    public static final int abc_activity_chooser_view_see_all = 2131755021;
    public static final int md_done_label = 2131755399;
    public static final int abc_action_bar_home_description = 2131755017;
    public static final int abc_shareactionprovider_share_with_application = 2131755042;
    public static final int abc_searchview_description_clear = 2131755036;
    public static final int md_cancel_label = 2131755396;
    public static final int abc_searchview_description_search = 2131755038;
    public static final int search_menu_title = 2131755604;
    public static final int abc_capital_off = 2131755023;
    public static final int abc_searchview_description_query = 2131755037;
    public static final int md_custom_label = 2131755398;
    public static final int abc_action_mode_done = 2131755020;
    public static final int md_presets_label = 2131755401;
    public static final int md_choose_label = 2131755397;
    public static final int abc_shareactionprovider_share_with = 2131755041;
    public static final int abc_toolbar_collapse_description = 2131755043;

    static {
        // These assignments run once, during class initialization, and each blank final must be
        // assigned exactly once here for the class to compile.
        md_error_label = 2131755400;
        md_storage_perm_error = 2131755402;
    }
}
