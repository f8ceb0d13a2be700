package map.mobile.number.caller.id.blocker;

/**
 * Adds nothing to ConfigurableCore and stays abstract.
 */
public abstract class ConfigurableBase extends ConfigurableCore {
}
