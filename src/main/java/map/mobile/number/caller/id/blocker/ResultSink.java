package map.mobile.number.caller.id.blocker;

/**
 * Where a single-result source publishes its value.
 */
public interface ResultSink {
    void publish(Object value);
}
