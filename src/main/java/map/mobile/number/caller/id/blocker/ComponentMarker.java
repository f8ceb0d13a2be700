package map.mobile.number.caller.id.blocker;

/** A component that can be torn down; c() releases what it holds. */
public interface ComponentMarker {
    void c();
}
