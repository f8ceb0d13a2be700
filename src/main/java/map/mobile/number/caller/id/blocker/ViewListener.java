package map.mobile.number.caller.id.blocker;

/** Listener told when the view it watches is hidden. */
public interface ViewListener {
    void onHidden();
}
