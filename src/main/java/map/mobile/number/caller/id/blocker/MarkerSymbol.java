package map.mobile.number.caller.id.blocker;

/**
 * A named marker object stored in atomic state slots; prints as its name in angle brackets.
 */
public final class MarkerSymbol implements Marker {
    public final String symbol;

    public MarkerSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + this.symbol + ">";
    }
}
