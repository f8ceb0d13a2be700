package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;

/** The step of folding coroutine contexts together: kind 1 adds each element to the context built so far. */
public final class FoldOperation implements BinaryOperation<Object, Object, Object> {
    public final int kind;

    public FoldOperation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        return ((CoroutineContext) acc).plus((CoroutineContext) element);
    }
}
