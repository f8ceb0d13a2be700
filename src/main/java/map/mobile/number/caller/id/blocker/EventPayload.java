package map.mobile.number.caller.id.blocker;

/** An ad load event wrapped with a result code and a message, as ControllerCenter receives it. */
public final class EventPayload {
    public String message;
    public int code;
    public AdLoadEvent event;
}
