package map.mobile.number.caller.id.blocker;

/** A JSON-like value put into a property map (a text, boolean or null value). */
public abstract class ValueHolder implements StoredValue {
}
