package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseFrameLayout extends FrameLayout {
    /**
     * Passes the subclass's Context on to FrameLayout.
     */
    protected BaseFrameLayout(Context context) {
        super(context);
    }
}
