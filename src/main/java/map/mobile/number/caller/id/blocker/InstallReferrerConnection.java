/*
 * ServiceConnection for the install-referrer service. On connect it stores a service interface on
 * the connector, sets its state to 2 and reports setup finished with 0; on disconnect it clears
 * the interface, sets the state to 0 and tells the listener.
 */
package map.mobile.number.caller.id.blocker;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public final class InstallReferrerConnection implements ServiceConnection {
    public final InstallReferrerConnector client;
    public final InstallReferrerStateListener listener;

    public InstallReferrerConnection(InstallReferrerConnector client, InstallReferrerStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // A null binder leaves the interface null, yet setup is still reported with 0.
        IGetInstallReferrerService referrerService = null;
        if (service != null) {
            // The local interface is used when the binder lives in this process; otherwise the
            // binder is wrapped by the generated Stub proxy.
            IInterface queryLocalInterface = service.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (queryLocalInterface instanceof IGetInstallReferrerService) {
                referrerService = (IGetInstallReferrerService) queryLocalInterface;
            } else {
                referrerService = IGetInstallReferrerService.Stub.b(service);
            }
        }
        InstallReferrerConnector connector = this.client;
        connector.referrerService = referrerService;
        connector.clientState = 2;
        // The listener is called only after the connector's fields are set, so its callback
        // already sees the new interface and state.
        this.listener.onInstallReferrerSetupFinished(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        InstallReferrerConnector connector = this.client;
        connector.referrerService = null;
        connector.clientState = 0;
        this.listener.onInstallReferrerServiceDisconnected();
    }
}
