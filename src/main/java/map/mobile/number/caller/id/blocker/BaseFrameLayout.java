package map.mobile.number.caller.id.blocker;

import android.widget.FrameLayout;

public abstract class BaseFrameLayout extends FrameLayout {
    /**
     * Passes a null Context to FrameLayout; subclasses have no way to supply one.
     */
    protected BaseFrameLayout() {
        super(null);
    }
}
