package map.mobile.number.caller.id.blocker;

/**
 * Final class with no fields or methods, so only its type can be used.
 */
public final class EmptyPlaceholder {
}
