package map.mobile.number.caller.id.blocker;

/** Supplies the system's ConnectivityManager when the connectivity monitor first needs it. */
public interface ConnectivityProvider {
    Object get();
}
