package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * FlowCollector.emit as a function of three arguments (collector, value, continuation), shared once (kotlinx's emitFun).
 */
public final class ThreeArgFunction implements CompletionHandler<Object, Object, Object, Object> {
    public static final ThreeArgFunction INSTANCE = new ThreeArgFunction();

    @Override
    public Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
