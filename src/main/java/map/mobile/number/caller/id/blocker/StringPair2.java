/*
 * Mutable holder for two strings, both null until assigned.
 */
package map.mobile.number.caller.id.blocker;

public final class StringPair2 {

    public String first;

    public String second;
}
