package map.mobile.number.caller.id.blocker;

import java.util.HashMap;

/** The protobuf encoder registry of the transport's models: object and value encoders by class, ClassMap(2) for any other. */
public final class TypeRegistryHolder {
    public static final HashMap objectEncoders = new HashMap();
    public static final HashMap valueEncoders = new HashMap();
    public static final Dispatcher2 registry = new Dispatcher2(objectEncoders, valueEncoders, AppHelper.sharedDefault, 0);
}
