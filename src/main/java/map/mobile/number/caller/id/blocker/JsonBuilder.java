package map.mobile.number.caller.id.blocker;

/**
 * The mutable settings a JSON format is built from (kotlinx's JsonBuilder), first copied from an existing format.
 */
public final class JsonBuilder {
    public boolean encodeDefaults;
    public boolean explicitNulls;
    public boolean ignoreUnknownKeys;
    public boolean isLenient;
    public boolean allowStructuredMapKeys;
    public boolean prettyPrint;
    public String prettyPrintIndent;
    public boolean coerceInputValues;
    public boolean useArrayPolymorphism;
    public String classDiscriminator;
    public boolean allowSpecialFloatingPointValues;
    public boolean useAlternativeNames;
    public DebugTracker serializersModule;
}
