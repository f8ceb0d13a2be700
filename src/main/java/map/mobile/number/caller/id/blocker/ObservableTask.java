package map.mobile.number.caller.id.blocker;

/**
 * A stream of items as a caller that subscribes an observer to it sees it.
 */
public interface ObservableTask {
    void subscribe(Observer2 observer);
}
