package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ReceiveChannel;

/** Values received from a channel, the way kotlinx's receiveCatching gives them: each element, then a ClosedValue once the channel is closed. */
public final class DataSource {
    public final ReceiveChannel<Object> channel;

    public DataSource(ReceiveChannel<Object> channel) {
        this.channel = channel;
    }

    /** receiveCatching's steps: the next element, a ClosedValue when the channel is closed, or COROUTINE_SUSPENDED while it waits. */
    public static Object fetch(DataSource source, ContinuationBase continuation) {
        CoroutineResumer state;
        if (continuation instanceof CoroutineResumer && (((CoroutineResumer) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (CoroutineResumer) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new CoroutineResumer(source, continuation);
        }
        Object result = state.result;
        if (state.label == 0) {
            state.label = 1;
            try {
                result = source.channel.receive(state);
            } catch (Throwable failure) {
                result = ResultKt.createFailure(failure);
            }
            if (result == SuspendMarker2.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        Throwable failure = ResultKt.exceptionOf(result);
        // A failure while the channel is open (the receiver was cancelled) is passed on.
        if (failure != null && !source.channel.isClosedForReceive()) {
            ResultKt.throwOnFailure(result);
        }
        if (failure != null) {
            return new ClosedValue(failure instanceof ClosedReceiveChannelException ? null : failure);
        }
        return result;
    }
}
