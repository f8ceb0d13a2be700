package map.mobile.number.caller.id.blocker;

/** Hears the value a finished task dispatches to its listeners. */
public interface ResultListener {
    void onResult(Object value);
}
