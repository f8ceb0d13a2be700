package map.mobile.number.caller.id.blocker;

import java.util.HashMap;
import java.util.Map;

/** The weights of an on-device rules model, by name, read from its downloaded file. */
public final class RuleTable {
    /** Renames of weight names as files store them to the names the model uses; none are registered. */
    public static final HashMap aliases = new HashMap();
    public final Map weights;

    public RuleTable(Map weights) {
        this.weights = weights;
    }
}
