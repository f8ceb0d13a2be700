/*
 * Abstract, empty subclass of TimedTaskBase that adds no members.
 */
package map.mobile.number.caller.id.blocker;

public abstract class BaseStoreConfig extends TimedTaskBase {

}
