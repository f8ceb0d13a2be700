/*
 * Abstract subclass of BuildVersion that declares no members of its own.
 */
package map.mobile.number.caller.id.blocker;

public abstract class AbstractBaseComponent extends BuildVersion {
}
