package map.mobile.number.caller.id.blocker;

/**
 * Something UpdateTask refreshes.
 */
public interface UpdateTarget {
    void update();
}
