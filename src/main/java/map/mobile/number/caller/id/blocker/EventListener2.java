package map.mobile.number.caller.id.blocker;

/**
 * A listener told of a network-state event by its code.
 */
public interface EventListener2 {
    void onEvent(int event);
}
