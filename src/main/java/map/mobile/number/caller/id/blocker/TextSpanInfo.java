/*
 * Mutable record of a text string with an offset and a length. Nothing links the three fields or
 * checks them against each other.
 */
package map.mobile.number.caller.id.blocker;

public final class TextSpanInfo {
    public int length;
    public int offset;
    public String text;
}
