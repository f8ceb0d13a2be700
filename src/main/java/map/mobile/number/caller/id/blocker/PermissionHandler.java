package map.mobile.number.caller.id.blocker;

import android.content.Context;

import java.util.ArrayList;

/** Asks for a list of permissions and runs the callback when the request is done. */
public interface PermissionHandler {
    void request(Context context, ArrayList permissions, DialogCallback2 callback);
}
