package map.mobile.number.caller.id.blocker;

/**
 * The handle a stream subscription hands back; disposing it cancels that subscription.
 */
public interface DisposableHandle extends Disposable2 {
}
