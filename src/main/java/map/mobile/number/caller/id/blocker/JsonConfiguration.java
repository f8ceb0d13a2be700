package map.mobile.number.caller.id.blocker;

/**
 * A JSON format (kotlinx's Json): its settings and serializers module; DEFAULT has the standard settings
 * and a module with nothing registered.
 */
public abstract class JsonConfiguration {
    public static final JsonConfiguration DEFAULT = new Json(new JsonConfigurationSettings(false, false, false, false,
            false, true, "    ", false, false, "type", false, true), new DebugTracker(0));
    public final JsonConfigurationSettings settings;
    public final DebugTracker serializersModule;

    protected JsonConfiguration(JsonConfigurationSettings settings, DebugTracker serializersModule) {
        this.settings = settings;
        this.serializersModule = serializersModule;
    }
}
