/*
 * Nine shared EventState constants, each a distinct instance made once during class
 * initialization; the class adds no fields, so the constants are told apart only by reference
 * identity.
 */
package map.mobile.number.caller.id.blocker;

public final class EventState extends AbstractBaseComponent {
    public static final EventState Cancelled;
    public static final EventState Done;
    public static final EventState Empty;
    public static final EventState Error;
    public static final EventState Failed;
    public static final EventState Idle;
    public static final EventState Loading;
    public static final EventState Retry;
    public static final EventState Success;

    static {
        Idle = new EventState();
        Loading = new EventState();
        Success = new EventState();
        Failed = new EventState();
        Empty = new EventState();
        Error = new EventState();
        Retry = new EventState();
        Cancelled = new EventState();
        Done = new EventState();
    }
}
