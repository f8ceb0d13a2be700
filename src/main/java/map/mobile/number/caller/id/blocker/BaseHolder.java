/*
 * Abstract subtype of ConfigurableBase that declares no members of its own.
 */
package map.mobile.number.caller.id.blocker;

public abstract class BaseHolder extends ConfigurableBase {
}
