package map.mobile.number.caller.id.blocker;

/**
 * Adds no behaviour and passes its mode and both flags to AbstractParser.
 */
public final class ScopedSource extends AbstractParser {

    public ScopedSource(SourceMode mode, boolean firstFlag, boolean secondFlag) {
        super(mode, firstFlag, secondFlag);
    }
}
