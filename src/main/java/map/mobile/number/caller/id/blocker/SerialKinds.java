package map.mobile.number.caller.id.blocker;

/** The serial kinds that are neither primitive, structure nor polymorphic (kotlinx's SerialKind.ENUM and CONTEXTUAL). */
public final class SerialKinds extends BuildVersion {
    public static final SerialKinds ENUM = new SerialKinds();
    public static final SerialKinds CONTEXTUAL = new SerialKinds();
}
