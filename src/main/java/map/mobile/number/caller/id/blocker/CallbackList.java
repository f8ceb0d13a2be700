package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.List;

/** The callbacks a load job notifies, as CallbackEntry items. */
public final class CallbackList {
    public final List entries = new ArrayList(2);
}
