package map.mobile.number.caller.id.blocker;

/**
 * A CallLogState that carries nothing but its name.
 */
public final class CallLogStateKind extends CallLogState {
    public final String name;

    CallLogStateKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
