/*
 * Each call writes the interface token and its first argument as an int. It then writes 1 followed
 * by the bundle, or just 0 when the bundle is null, and sends a one-way transaction to remote.
 * Transaction codes differ per method: 2 for vertical scroll, 3 for greatest scroll percentage and
 * 4 for session end. No reply parcel is used, and the request parcel is recycled in finally even
 * if transact throws.
 */
package map.mobile.number.caller.id.blocker;

import android.support.customtabs.IEngagementSignalsCallback;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy that marshals IEngagementSignalsCallback calls to the remote object.
 */
public final class ProxyCallback implements IEngagementSignalsCallback {
    /**
     * Must be set before any call, because every method transacts on it directly; asBinder returns
     * it as is.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onGreatestScrollPercentageIncreased(int i, Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(IEngagementSignalsCallback.DESCRIPTOR);
            parcelObtain.writeInt(i);
            // The 1/0 marker before the bundle lets the receiving side tell a null bundle apart
            // from an empty one.
            if (bundle != null) {
                parcelObtain.writeInt(1);
                bundle.writeToParcel(parcelObtain, 0);
            } else {
                parcelObtain.writeInt(0);
            }
            // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting for the remote
            // side, and no reply is read.
            this.remote.transact(3, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

    @Override
    public final void onSessionEnded(boolean z, Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(IEngagementSignalsCallback.DESCRIPTOR);
            // The boolean travels as an int: 1 for true, 0 for false.
            parcelObtain.writeInt(z ? 1 : 0);
            if (bundle != null) {
                parcelObtain.writeInt(1);
                bundle.writeToParcel(parcelObtain, 0);
            } else {
                parcelObtain.writeInt(0);
            }
            this.remote.transact(4, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }

    @Override
    public final void onVerticalScrollEvent(boolean z, Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken(IEngagementSignalsCallback.DESCRIPTOR);
            parcelObtain.writeInt(z ? 1 : 0);
            if (bundle != null) {
                parcelObtain.writeInt(1);
                bundle.writeToParcel(parcelObtain, 0);
            } else {
                parcelObtain.writeInt(0);
            }
            this.remote.transact(2, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }
}
