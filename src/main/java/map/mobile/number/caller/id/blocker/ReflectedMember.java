/*
 * Passes the receiver, owner class, name, signature and flags unchanged to Kotlin's
 * MutablePropertyReference.
 */
package map.mobile.number.caller.id.blocker;

public abstract class ReflectedMember extends kotlin.jvm.internal.MutablePropertyReference {
  public ReflectedMember(Object obj, Class cls, String name, String signature, int flags) {
    super(obj, cls, name, signature, flags);
  }
}
