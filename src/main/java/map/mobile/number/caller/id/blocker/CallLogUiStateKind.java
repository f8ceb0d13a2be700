package map.mobile.number.caller.id.blocker;

/**
 * The call-log screen states that carry no list: empty log, permission denied (for good or still
 * askable), loading and loading done.
 */
public final class CallLogUiStateKind extends CallLogUiState {
    public static final CallLogUiStateKind EMPTY = new CallLogUiStateKind("EMPTY");
    public static final CallLogUiStateKind PERMISSION_DENIED = new CallLogUiStateKind("PERMISSION_DENIED");
    public static final CallLogUiStateKind PERMISSION_DENIED_ASK = new CallLogUiStateKind("PERMISSION_DENIED_ASK");
    public static final CallLogUiStateKind LOADING = new CallLogUiStateKind("LOADING");
    public static final CallLogUiStateKind LOADING_DONE = new CallLogUiStateKind("LOADING_DONE");

    public final String name;

    private CallLogUiStateKind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
