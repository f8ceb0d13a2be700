package map.mobile.number.caller.id.blocker;

/**
 * Holds two string values
 */
public final class StringPair {
    public String firstValue;
    public String secondValue;
}
