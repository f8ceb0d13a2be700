package map.mobile.number.caller.id.blocker;

/**
 * What the call-log screen shows: a named kind (CallLogUiStateKind) or a loaded list (CallLogUiStateLoaded).
 */
public abstract class CallLogUiState {
}
