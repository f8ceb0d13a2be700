/*
 * Stateless Serializable singleton; every deserialized copy resolves to INSTANCE, so reference
 * equality with INSTANCE survives a round trip.
 */
package map.mobile.number.caller.id.blocker;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class SingletonSerializable implements Serializable {
  public static final SingletonSerializable INSTANCE = new SingletonSerializable();

  // keeps the single instance on deserialization
  private Object readResolve() throws ObjectStreamException {
    return INSTANCE;
  }
}
