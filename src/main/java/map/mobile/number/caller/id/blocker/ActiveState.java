package map.mobile.number.caller.id.blocker;

/**
 * The state of a LoadFunction that has not been resumed or cancelled yet.
 */
public final class ActiveState {
    public static final ActiveState INSTANCE = new ActiveState();

    private ActiveState() {
    }

    @Override
    public String toString() {
        return "Active";
    }
}
