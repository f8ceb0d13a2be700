package map.mobile.number.caller.id.blocker;

/** Where a street view page load stands: not started, loading, shown, or failed (SUCCESS and FAILED are final). */
public enum LoadState {
    IDLE,
    LOADING,
    SUCCESS,
    FAILED
}
