/*
 * Receives binder transactions for the ExtraCallback interface, unpacks them and forwards them to
 * onExtraCallback, which subclasses implement. asInterface turns an IBinder into an ExtraCallback.
 * It returns the local object when the binder lives in this process, and otherwise wraps the
 * binder in an ExtraCallbackProxy.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ExtraCallbackStub extends Binder implements ExtraCallback
{
    /**
     * Both sides must agree on this transaction code for onExtraCallback.
     */
    static final int TRANSACTION_onExtraCallback = 2;

    public static ExtraCallback asInterface(IBinder binder)
    {
        if (binder == null)
        {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface(ExtraCallback.DESCRIPTOR);
        // queryLocalInterface gives a result only for a binder in the same process; a remote
        // binder falls through to the proxy.
        if (localInterface != null && localInterface instanceof ExtraCallback)
        {
            return (ExtraCallback) localInterface;
        }
        ExtraCallbackProxy proxy = new ExtraCallbackProxy();
        proxy.remote = binder;
        return proxy;
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        String descriptor = ExtraCallback.DESCRIPTOR;
        // Codes 1 to 16777215 are application calls, and for them the interface token written by
        // the caller must equal the descriptor, or enforceInterface throws a SecurityException.
        if (code >= 1 && code <= 16777215)
        {
            data.enforceInterface(descriptor);
        }

        // INTERFACE_TRANSACTION
        if (code == 1598968902)
        {
            reply.writeString(descriptor);
            return true;
        }
        else
        {
            switch (code)
            {
                case TRANSACTION_onExtraCallback:

                    String name = data.readString();
                    Bundle extras = null;
                    // The sender writes an int before the Bundle: 0 means null, and any other
                    // value means a Bundle follows.
                    if (data.readInt() != 0)
                    {
                        extras = Bundle.CREATOR.createFromParcel(data);
                    }

                    this.onExtraCallback(name, extras);
                    reply.writeNoException();
                    return true;
                default:
                    // Binder handles the standard codes and returns false for codes it does not
                    // know.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
