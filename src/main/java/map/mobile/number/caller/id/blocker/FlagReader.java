package map.mobile.number.caller.id.blocker;

/** Reads one runtime flag of the billing client. */
public interface FlagReader {
    Object zza();
}
