package map.mobile.number.caller.id.blocker;

/**
 * Marks a coroutine that only scopes a block of its caller (see AbstractCoroutine), so flow checks look through it to its parent.
 */
public interface ScopedCoroutine {
}
