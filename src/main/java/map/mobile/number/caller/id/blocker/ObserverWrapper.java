package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.Observer;

/**
 * A LiveData observer that hands each value to its function; kind tells which screen built it.
 */
public final class ObserverWrapper implements Observer {
    public final int kind;
    public final ActionFunction function;

    public ObserverWrapper(int kind, ActionFunction function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
