package map.mobile.number.caller.id.blocker;

/** A value as a property map gives it back: the entry a put replaced. */
public interface StoredValue {
}
