package map.mobile.number.caller.id.blocker;

/** A parsed merge-paths item: how the preceding paths are combined (mode), and whether it is hidden. */
public final class MergePathsSpec {
    public final String name;
    public final int mode;
    public final boolean hidden;

    public MergePathsSpec(String name, int mode, boolean hidden) {
        this.name = name;
        this.mode = mode;
        this.hidden = hidden;
    }
}
