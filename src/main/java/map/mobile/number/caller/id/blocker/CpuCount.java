/*
 * Reads the JVM's available processor count once, when the class loads.
 */
package map.mobile.number.caller.id.blocker;

public abstract class CpuCount
{
    public static final int AVAILABLE_PROCESSORS;
    
    static {
        AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();
    }
}
