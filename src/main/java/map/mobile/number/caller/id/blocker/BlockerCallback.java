package map.mobile.number.caller.id.blocker;

/**
 * Interface that is a coroutine context element and adds no members of its own.
 */
public interface BlockerCallback extends CoroutineContextElement {
}
