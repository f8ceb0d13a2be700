/*
 * Adapts a Source into a FlowUtils by wrapping each observer in a SafeObserver.
 */
package map.mobile.number.caller.id.blocker;

public final class SubscriberWrapper extends FlowUtils {
  public final Source delegate;

  public SubscriberWrapper(Source source) {
    this.delegate = source;
  }

  @Override
  public final void subscribeActual(Observer2 observer) {
    // onSubscribe is called before the source subscribes, so the observer can dispose early.
    // Non-fatal exceptions from subscribe are delivered as onError instead of being thrown.
    SafeObserver safeObserver = new SafeObserver(observer);
    observer.onSubscribe(safeObserver);
    try {
      this.delegate.subscribe(safeObserver);
    } catch (Throwable e) {
      ErrorUtils.throwIfFatal(e);
      safeObserver.onError(e);
    }
  }
}
