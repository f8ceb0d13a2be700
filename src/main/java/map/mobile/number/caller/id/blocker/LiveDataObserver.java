package map.mobile.number.caller.id.blocker;

import androidx.lifecycle.Observer;

/**
 * LiveData observer that hands each value to a screen's callback: kind 1 to an AdObserverFactory,
 * the others (0 feedback, 2 retention page) to a one-argument function.
 */
public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public LiveDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 1) {
            ((AdObserverFactory) target).invoke(value);
        } else {
            ((ActionFunction) target).invoke(value);
        }
    }
}
