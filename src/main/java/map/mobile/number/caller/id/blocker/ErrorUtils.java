package map.mobile.number.caller.id.blocker;

/**
 * Rethrows the errors a stream must never swallow (VM errors, ThreadDeath, LinkageError).
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        } else if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        } else if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
