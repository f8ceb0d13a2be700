package map.mobile.number.caller.id.blocker;

import java.util.List;

/**
 * A codeless event binding: the event, how it is mapped (1 manual, 2 inference), the action that
 * fires it (1 click, 2 selected, 3 text changed), the view path and its parameters.
 */
public final class CodelessEventMapping {
    public final String eventName;
    public final int method;
    public final int type;
    public final String appVersion;
    public final List path;
    public final List parameters;
    public final String componentId;
    public final String pathType;
    public final String activityName;

    public CodelessEventMapping(String eventName, int method, int type, String appVersion, List path, List parameters,
                                String componentId, String pathType, String activityName) {
        this.eventName = eventName;
        this.method = method;
        this.type = type;
        this.appVersion = appVersion;
        this.path = path;
        this.parameters = parameters;
        this.componentId = componentId;
        this.pathType = pathType;
        this.activityName = activityName;
    }
}
