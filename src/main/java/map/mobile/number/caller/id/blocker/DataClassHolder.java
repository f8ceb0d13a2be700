package map.mobile.number.caller.id.blocker;

/**
 * Names the data class a converter produces.
 */
public interface DataClassHolder {
    Class getDataClass();
}
