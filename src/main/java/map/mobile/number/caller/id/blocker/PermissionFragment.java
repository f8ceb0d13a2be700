package map.mobile.number.caller.id.blocker;

import androidx.fragment.app.Fragment;

/** A permission request made for a fragment: the results go back to that fragment. */
public final class PermissionFragment {
    public final Fragment host;

    public PermissionFragment(Fragment host) {
        this.host = host;
    }
}
