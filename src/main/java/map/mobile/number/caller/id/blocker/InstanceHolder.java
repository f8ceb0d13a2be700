package map.mobile.number.caller.id.blocker;

/** Hands out the one instance it was made with (the Context the event store is opened with). */
public class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
