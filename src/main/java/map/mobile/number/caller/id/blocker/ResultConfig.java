/*
 * Immutable bundle of a creative kind, an impression kind, two result modes and an enabled flag.
 */
package map.mobile.number.caller.id.blocker;

public final class ResultConfig {
    public final CreativeKind request;
    public final ImpressionKind response;
    public final ResultMode primaryMode;
    public final ResultMode secondaryMode;
    public final boolean enabled;

    public ResultConfig(
            CreativeKind requestInfo,
            ImpressionKind responseInfo,
            ResultMode primaryMode,
            ResultMode secondaryMode,
            boolean enabled) {
        this.request = requestInfo;
        this.response = responseInfo;
        this.primaryMode = primaryMode;
        // A null secondary mode is stored as ResultMode.NONE, so readers never see null here; the
        // primary mode is kept as given.
        this.secondaryMode = secondaryMode == null ? ResultMode.NONE : secondaryMode;
        this.enabled = enabled;
    }
}
