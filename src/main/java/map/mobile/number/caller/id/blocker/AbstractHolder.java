package map.mobile.number.caller.id.blocker;

/**
 * A state of the home grid's view model: the default (nothing chosen) or a tile event.
 */
public abstract class AbstractHolder {
}
