/*
 * Keeps a flag and the token builder's count as read at construction. Later changes to the builder
 * are not seen.
 */
package map.mobile.number.caller.id.blocker;

public final class ModelFlags {
    public final int count;
    public final boolean enabled;

    public ModelFlags(final boolean enabled, final TokenBuilder tokenBuilder) {
        this.enabled = enabled;
        count = tokenBuilder.count;
    }
}
