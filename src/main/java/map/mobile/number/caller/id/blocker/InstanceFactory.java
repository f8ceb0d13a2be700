package map.mobile.number.caller.id.blocker;

/** Makes the instance a dependency stands for, on each call. */
public interface InstanceFactory {
    Object get();
}
