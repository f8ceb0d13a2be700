package map.mobile.number.caller.id.blocker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The app's cold flow: a kotlinx Flow whose collect the app's code also calls and implements in
 * compiled form, collect(sink, continuation); an implementation overrides one of the two forms.
 */
public interface FlowSource extends Flow<Object> {

    /** Collects into the sink; returns COROUTINE_SUSPENDED when it suspended. */
    @SuppressWarnings("unchecked")
    default Object collect(FlowSink collector, Continuation2 continuation) {
        return collect((FlowCollector<Object>) collector, (Continuation<? super Unit>) continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    default Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        Continuation2<?> resumable = continuation instanceof Continuation2 ? (Continuation2<?>) continuation
                : new Continuation2<Object>() {
                    @Override
                    public CoroutineContext getContext() {
                        return continuation.getContext();
                    }

                    @Override
                    public void resumeWith(Object result) {
                        ((Continuation<Object>) continuation).resumeWith(result);
                    }
                };
        return collect(FlowSink.of(collector), resumable);
    }
}
