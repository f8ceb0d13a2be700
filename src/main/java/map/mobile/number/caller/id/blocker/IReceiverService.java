package map.mobile.number.caller.id.blocker;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The remote receiver service (com.facebook.ppml.receiver.IReceiverService) that takes a bundle
 * of events and answers with a result code.
 */
public interface IReceiverService extends IInterface {
    int sendBundle(Bundle bundle) throws RemoteException;
}
