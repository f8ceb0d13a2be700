/*
 * Abstract subtype of BuildVersion that adds no members.
 */
package map.mobile.number.caller.id.blocker;

public abstract class BaseAsyncTask extends BuildVersion {
}
