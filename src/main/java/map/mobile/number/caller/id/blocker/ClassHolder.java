package map.mobile.number.caller.id.blocker;

/** A class reference that knows its Java class. */
public interface ClassHolder {
    Class getJClass();
}
