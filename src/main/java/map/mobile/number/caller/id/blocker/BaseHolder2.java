/*
 * Abstract base class that declares no fields, methods or behaviour.
 */
package map.mobile.number.caller.id.blocker;

public abstract class BaseHolder2 {
}
