package map.mobile.number.caller.id.blocker;

/**
 * Ad display settings handed to the ad controllers; enabled says whether the ad may show.
 */
public final class ActivityHook {
    public boolean enabled;
}
