package map.mobile.number.caller.id.blocker;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Merged small functions; kind 2 writes a map entry as its key then its value (the separator is a hidden string, so empty). */
public final class LambdaDispatcher implements Function1 {
    public final int kind;

    public LambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (this.kind == 2) {
            Map.Entry entry = (Map.Entry) value;
            return String.valueOf(entry.getKey()) + entry.getValue();
        }
        throw new IllegalStateException("LambdaDispatcher kind " + this.kind + " has no caller");
    }
}
