package map.mobile.number.caller.id.blocker;

/** A part of the in-app update flow's settings (ConfigBuilder.serializers); kind 3 is the one the app sets up. */
public final class SerializersModule {
    public final int kind;

    public SerializersModule(int kind) {
        this.kind = kind;
    }
}
