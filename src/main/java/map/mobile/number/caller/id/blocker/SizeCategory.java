package map.mobile.number.caller.id.blocker;

/**
 * Base of the structure serial kinds (SizeClass: class, list, map, object).
 */
public abstract class SizeCategory extends BuildVersion {
}
