package map.mobile.number.caller.id.blocker;

/**
 * A completion-only stream whose subscribing work is written in subscribeActual.
 */
public abstract class SourceOnSubscribe extends CompletableTask {
}
