package map.mobile.number.caller.id.blocker;

/** How the number-search paywall offers its plans: plain, with the weekly discount, or as the free trial. */
public enum SubsMode {
    NORMAL,
    DISCOUNT,
    TRIAL
}
