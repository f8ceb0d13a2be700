package map.mobile.number.caller.id.blocker;

/** Makes the object a ControllerCenter forwards its calls to. */
public interface TargetFactory {
    Object create();
}
