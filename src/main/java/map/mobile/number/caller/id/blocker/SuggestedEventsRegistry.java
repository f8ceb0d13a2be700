package map.mobile.number.caller.id.blocker;

import java.util.HashSet;

/** The suggested (predicted) events the app's settings allow: logged at once (production) or only reported with their features (eligible). */
public final class SuggestedEventsRegistry {
    public static final HashSet productionEvents = new HashSet();
    public static final HashSet eligibleEvents = new HashSet();

    private SuggestedEventsRegistry() {
    }
}
