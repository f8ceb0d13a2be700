package map.mobile.number.caller.id.blocker;

/**
 * The empty channel result (ResultValue.EMPTY): the marker a channel result holds when no
 * element was delivered.
 */
public final class EmptyValueFactory {
    @Override
    public String toString() {
        return "EMPTY";
    }
}
