package map.mobile.number.caller.id.blocker;

import java.util.List;

/**
 * One event's deprecated parameters from the app settings: the event name and the parameter
 * names DeprecatedParamFilter drops from it.
 */
public final class DeprecatedParam {
    public String key;
    public List values;
}
