package map.mobile.number.caller.id.blocker;

/** A description of where a loaded ad came from (its response information). */
public interface Describable extends AdSourceDescriber {
}
