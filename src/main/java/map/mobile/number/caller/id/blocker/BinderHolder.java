/*
 * Exposes a mutable IBinder field through the IInterface contract; asBinder returns whatever was
 * last assigned.
 */
package map.mobile.number.caller.id.blocker;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderHolder implements IInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
