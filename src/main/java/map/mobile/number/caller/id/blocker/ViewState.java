package map.mobile.number.caller.id.blocker;

/** Base of an enum-shaped constant (EnumEntry): its name and ordinal. */
public abstract class ViewState {
    public final String name;
    public final int ordinal;

    public ViewState(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }
}
