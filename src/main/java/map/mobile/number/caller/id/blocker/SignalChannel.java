package map.mobile.number.caller.id.blocker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.Channel;

/**
 * A channel of bare signals on the real kotlinx channel: awaitSignal suspends until one arrives.
 */
public final class SignalChannel {
    public final Channel<Unit> channel;

    public SignalChannel(Channel<Unit> channel) {
        this.channel = channel;
    }

    public Object awaitSignal(Continuation<? super Unit> continuation) {
        return channel.receive(continuation);
    }
}
