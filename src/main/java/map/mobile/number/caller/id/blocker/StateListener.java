package map.mobile.number.caller.id.blocker;

/**
 * Hears an installation's persisted state as it changes (Firebase Installations' StateListener); true means it is done
 * listening.
 */
public interface StateListener {
    boolean onStateReceived(InstallationEntry entry);

    boolean onFailure(Exception exception);
}
