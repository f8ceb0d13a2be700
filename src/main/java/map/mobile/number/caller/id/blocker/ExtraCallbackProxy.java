package map.mobile.number.caller.id.blocker;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls an ExtraCallback in another process: writes the call the way ExtraCallbackStub.onTransact reads it. */
public final class ExtraCallbackProxy implements ExtraCallback {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onExtraCallback(String name, Bundle extras) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(name);
            // A zero int stands for a null bundle.
            if (extras != null) {
                data.writeInt(1);
                extras.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(ExtraCallbackStub.TRANSACTION_onExtraCallback, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
