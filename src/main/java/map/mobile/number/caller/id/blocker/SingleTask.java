package map.mobile.number.caller.id.blocker;

/**
 * A single-result task, such as a settings read or write.
 */
public interface SingleTask extends ObservableStream {
}
