package map.mobile.number.caller.id.blocker;

/**
 * Input of the call-log view models: the permission outcome (Denied, PermanentlyDenied, or a
 * CallLogSource once granted) and, for one number, its calls (CallLogDataNotEmpty) or Empty.
 */
public abstract class CallLogState {
    public static final CallLogStateKind Denied = new CallLogStateKind("Denied");
    public static final CallLogStateKind PermanentlyDenied = new CallLogStateKind("PermanentlyDenied");
    public static final CallLogStateKind Empty = new CallLogStateKind("Empty");
}
