package map.mobile.number.caller.id.blocker;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The binder interface ExtraCallbackStub serves and ExtraCallbackProxy calls: one named extra callback with a bundle. */
public interface ExtraCallback extends IInterface {
    String DESCRIPTOR = "map.mobile.number.caller.id.blocker.ExtraCallback";

    void onExtraCallback(String name, Bundle extras) throws RemoteException;
}
