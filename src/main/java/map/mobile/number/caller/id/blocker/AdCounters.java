package map.mobile.number.caller.id.blocker;

/** Counters of the full-screen ad flow. */
public final class AdCounters {
    /** How many full-screen ads completed with a show in this process. */
    public static int shownCount;

    private AdCounters() {
    }
}
