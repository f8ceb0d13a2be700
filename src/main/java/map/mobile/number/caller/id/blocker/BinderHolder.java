package map.mobile.number.caller.id.blocker;

import android.os.IBinder;

/**
 * The binder field is public and unset by default, so asBinder returns null until it is assigned.
 */
public final class BinderHolder implements BinderInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
