package map.mobile.number.caller.id.blocker;

import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** The billing store's lazily made parts: kind 1 its JSON codec, kind 2 the scope its writes run in. */
public final class LazyInit implements Supplier2<Object> {
    public final int kind;

    public LazyInit(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 1:
                return new Gson();
            default:
                return CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        }
    }
}
