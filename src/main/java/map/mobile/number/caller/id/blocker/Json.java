/*
 * A final JsonConfiguration built from settings and a module collector, with nothing added.
 */
package map.mobile.number.caller.id.blocker;

public final class Json extends JsonConfiguration {
    public Json(JsonConfigurationSettings jsonConfigurationSettings, DebugTracker moduleCollector) {
        super(jsonConfigurationSettings, moduleCollector);
    }
}
