/*
 * EnumBase subclass passing name and ordinal straight to the superclass.
 */
package map.mobile.number.caller.id.blocker;

public final class NamedEnumEntry extends EnumBase {
    public NamedEnumEntry(String s, int ordinal) {
        super(s, ordinal);
    }
}
