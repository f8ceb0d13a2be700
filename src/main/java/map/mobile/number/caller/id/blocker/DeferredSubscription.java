/*
 * Subscribes an observer to one of two deferred sources, chosen by kind. For kind 0, source is a
 * pair whose first item is a coroutine context and whose second is a block; the block runs as a
 * coroutine that feeds the observer. Any other kind runs source as a RunnableAction and then
 * signals completion or error. On both paths the observer receives its disposable through
 * onSubscribe before any work starts.
 */
package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;

public final class DeferredSubscription extends SourceOnSubscribe {

    public final int kind;
    public final Object source;

    public DeferredSubscription(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(ErrorCallback2 errorCallback) {
        switch (kind) {
            case 0:
                ConsumerObserver consumerObserver = new ConsumerObserver(errorCallback, 0);

                errorCallback.onSubscribe(consumerObserver);
                try {
                    TaskDispatcher2 taskDispatcher = (TaskDispatcher2) source;
                    // The coroutine context is built from UnconfinedContextHolder.instance
                    // combined with the context taken from the pair's first item.
                    CoroutineContext newCoroutineContext = CommonUtilsKt.newContext(UnconfinedContextHolder.instance, (CoroutineContext) taskDispatcher.first);
                    CoroutineJob singleConsumeOnce = new CallbackObserver2(newCoroutineContext, consumerObserver, 0);
                    DataHolder dataHolder = new DataHolder(singleConsumeOnce);

                    // The job is wrapped and set as the observer's disposable before start, so the
                    // observer already holds it when the coroutine begins.
                    DisposableHelper.set(consumerObserver, new CompositeQueue(dataHolder, 0));
                    singleConsumeOnce.start(StartMode.DEFAULT, singleConsumeOnce, (BinaryOperation) taskDispatcher.second);
                } catch (Throwable throwable) {
                    ErrorUtils.throwIfFatal(throwable);
                    // If the observer does not accept the error, it is passed to
                    // CoordinateConverter.onError instead.
                    if (!consumerObserver.tryOnError(throwable)) {
                        CoordinateConverter.onError(throwable);
                    }
                }
                break;
            default:
                NoOpRunnable emptyAction = CoordinateConverter.noOpRunnable;
                CompositeQueue compositeQueue = new CompositeQueue(emptyAction, 2);

                errorCallback.onSubscribe(compositeQueue);
                try {
                    ((RunnableAction) source).run();
                } catch (Throwable error) {
                    ErrorUtils.throwIfFatal(error);
                    // The error or completion reaches the observer only while the disposable has
                    // not been disposed. After disposal, an error goes to
                    // CoordinateConverter.onError and a completion is dropped without a signal.
                    if (!compositeQueue.isDisposed()) {
                        errorCallback.onError(error);
                        return;
                    }
                    CoordinateConverter.onError(error);
                    return;
                }
                if (!compositeQueue.isDisposed()) {
                    errorCallback.onComplete();
                    return;
                }
                return;
        }
    }
}
