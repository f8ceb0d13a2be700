package map.mobile.number.caller.id.blocker;

import java.util.LinkedHashMap;

/** Events already predicted for clicked views, by view path, so a view is predicted once. */
public final class PredictionHistory {
    public static final LinkedHashMap viewPathEvents = new LinkedHashMap();

    private PredictionHistory() {
    }
}
