package map.mobile.number.caller.id.blocker;

/** What an ad list callback returns: a marker with no value of its own (Kotlin's Unit in the callbacks). */
public interface ValueSupplier2 {
}
