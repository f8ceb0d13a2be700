/*
 * Returns a new ProvidedValue on each get call, built from the wrapped source's first and second
 * fields.
 */
package map.mobile.number.caller.id.blocker;

public final class ProviderFactory implements ValueProvider {
    public final ProviderSource source;

    @Override
    public final Object get() {
        return new ProvidedValue(this.source.first, this.source.second);
    }

    public ProviderFactory(ProviderSource source) {
        this.source = source;
    }
}
