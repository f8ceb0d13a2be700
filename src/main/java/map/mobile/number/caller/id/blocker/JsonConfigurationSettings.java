/*
 * Holds one immutable set of JSON format options. Nothing is validated, so any indent or
 * discriminator text is accepted as given.
 */
package map.mobile.number.caller.id.blocker;

/**
 * The settings of a JSON format (kotlinx's JsonConfiguration): what is written and read, and how it is printed.
 */
public final class JsonConfigurationSettings {
    public final boolean encodeDefaults;
    public final boolean ignoreUnknownKeys;
    public final boolean isLenient;
    public final boolean allowStructuredMapKeys;
    public final boolean prettyPrint;
    public final boolean explicitNulls;
    public final String prettyPrintIndent;
    public final boolean coerceInputValues;
    public final boolean useArrayPolymorphism;
    /**
     * Names the JSON key that carries the concrete type in polymorphic values.
     */
    public final String classDiscriminator;
    /**
     * Decides whether NaN and infinities may be read and written.
     */
    public final boolean allowSpecialFloatingPointValues;
    public final boolean useAlternativeNames;

    /**
     * The parameter order differs from JsonBuilder's field order: here explicitNulls comes sixth,
     * but there it is second. Positional calls must follow this list. JsonConfiguration.DEFAULT
     * passes explicitNulls true, a four-space indent, discriminator "type" and useAlternativeNames
     * true, with every other flag false.
     */
    public JsonConfigurationSettings(boolean encodeDefaults, boolean ignoreUnknownKeys, boolean isLenient,
            boolean allowStructuredMapKeys, boolean prettyPrint, boolean explicitNulls, String prettyPrintIndent,
            boolean coerceInputValues, boolean useArrayPolymorphism, String classDiscriminator,
            boolean allowSpecialFloatingPointValues, boolean useAlternativeNames) {
        this.encodeDefaults = encodeDefaults;
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.isLenient = isLenient;
        this.allowStructuredMapKeys = allowStructuredMapKeys;
        this.prettyPrint = prettyPrint;
        this.explicitNulls = explicitNulls;
        this.prettyPrintIndent = prettyPrintIndent;
        this.coerceInputValues = coerceInputValues;
        this.useArrayPolymorphism = useArrayPolymorphism;
        this.classDiscriminator = classDiscriminator;
        this.allowSpecialFloatingPointValues = allowSpecialFloatingPointValues;
        this.useAlternativeNames = useAlternativeNames;
    }
}
