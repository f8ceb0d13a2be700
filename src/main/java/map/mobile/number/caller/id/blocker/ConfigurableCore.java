package map.mobile.number.caller.id.blocker;

/** The abstract root that ConfigurableBase (and so BaseHolder) builds on; it adds no members of its own. */
public abstract class ConfigurableCore {
}
