/*
 * A single shared coroutine context element that is its own key, so a context can be tested for it
 * with get(INSTANCE). Each CoroutineContext method goes to Element's default implementations,
 * which treat the element as a context of one entry.
 */
package map.mobile.number.caller.id.blocker;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Marks the context of a coroutine started undispatched (kotlinx's UndispatchedMarker): both the
 * context element and its key.
 */
public final class CompletionMarker implements CoroutineContext.Element, CoroutineContext.Key<CompletionMarker> {
    public static final CompletionMarker INSTANCE = new CompletionMarker();

    private CompletionMarker() {
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        // Because the key is the instance itself, minusKey(INSTANCE) removes it, and adding it
        // twice keeps only one.
        return this;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
