/*
 * A serializable singleton that deserializes as RandomHolder.INSTANCE rather than as a new copy.
 */
package map.mobile.number.caller.id.blocker;

import java.io.Serializable;

public final class SingletonSerializable2 implements Serializable {
    public static final SingletonSerializable2 INSTANCE = new SingletonSerializable2();

    private final Object readResolve() {
        return RandomHolder.INSTANCE;
    }
}
