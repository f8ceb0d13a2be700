/*
 * Links a data class and a value class to the Codec used between them. All three are held in final
 * fields.
 */
package map.mobile.number.caller.id.blocker;

public final class ConverterEntry
{
    public final Codec encoder;
    public final Class valueClass;
    public final Class dataClass;
    
    public ConverterEntry(final Class dataClass, final Class valueClass, final Codec encoder) {
        this.dataClass = dataClass;
        this.valueClass = valueClass;
        this.encoder = encoder;
    }
}
