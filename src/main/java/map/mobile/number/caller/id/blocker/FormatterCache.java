package map.mobile.number.caller.id.blocker;

/**
 * The shared builder that the Formatter of ObjectFactory kind 8 writes into (made by kind 7).
 */
public final class FormatterCache {
    public static final LazyValue2 stringBuilder = Lazies.lazy(new ObjectFactory(7));

    private FormatterCache() {
    }
}
