/*
 * Final ViewState subclass passing its string and int straight to ViewState.
 */
package map.mobile.number.caller.id.blocker;

public final class EnumEntry extends ViewState {
    public EnumEntry(String s, int n) {
        super(s, n);
    }
}
