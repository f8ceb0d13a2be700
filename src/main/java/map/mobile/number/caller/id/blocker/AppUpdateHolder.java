package map.mobile.number.caller.id.blocker;

/** Holds the in-app update manager whose dialog a DismissListener of the default kind closes. */
public final class AppUpdateHolder {
    public final AppUpdateManager manager;

    public AppUpdateHolder(AppUpdateManager manager) {
        this.manager = manager;
    }
}
