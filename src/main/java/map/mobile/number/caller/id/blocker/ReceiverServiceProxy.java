/*
 * Client-side Binder proxy that sends a Bundle to a remote IReceiverService as transaction 1 and
 * returns the int the remote side replies with.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReceiverServiceProxy implements IReceiverService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final int sendBundle(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
            // The 1 marks a non-null Bundle ahead of its contents, so bundle must not be null.
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote, before the int is read.
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
