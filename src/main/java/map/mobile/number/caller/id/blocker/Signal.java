package map.mobile.number.caller.id.blocker;

/** A bare signal handed to TaskListener.handle; it carries no data. */
public interface Signal {
}
